package garvidor.companyapp.training.Base_Partion.Shop.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A shop product or a training of a category. image is a path under the file url.
 */
public class Obj_Product {
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("price")
    @Expose
    private long price;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public long getPrice() {
        return price;
    }
}
