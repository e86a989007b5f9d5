/*
 * Gson model of one category entry, mapping uuid, title, image and next_level from JSON keys of
 * the same names.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A category: a tap opens its children when next_level is 1, else its trainings.
 */
public class Obj_Category {
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Any value other than 1 means there is no child level, including the 0 left when the key is
     * absent.
     */
    @SerializedName("next_level")
    @Expose
    private int next_level;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public int getNext_level() {
        return next_level;
    }
}
