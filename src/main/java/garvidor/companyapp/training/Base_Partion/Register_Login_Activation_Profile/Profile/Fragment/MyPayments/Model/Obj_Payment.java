package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A payment of the user: what it was for, its amount in toman, when it was made and whether it was paid.
 */
public class Obj_Payment {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("amount")
    @Expose
    private long amount;
    @SerializedName("created_at")
    @Expose
    private String created_at;
    @SerializedName("paid")
    @Expose
    private boolean paid;

    public String getTitle() {
        return title;
    }

    public long getAmount() {
        return amount;
    }

    public String getCreated_at() {
        return created_at;
    }

    public boolean isPaid() {
        return paid;
    }
}
