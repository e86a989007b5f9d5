package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A discussion the user started: its title, its date and how many replies it has.
 */
public class Obj_Discuss {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("created_at")
    @Expose
    private String created_at;
    @SerializedName("replies")
    @Expose
    private int replies;

    public String getTitle() {
        return title;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getReplies() {
        return replies;
    }
}
