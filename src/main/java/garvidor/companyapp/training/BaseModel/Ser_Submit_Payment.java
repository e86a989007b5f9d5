package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of a purchase: paid from the wallet (is_wallet 1, with the new wallet) or a payment page
 * url to open.
 */
public class Ser_Submit_Payment {
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("is_wallet")
    @Expose
    private int is_wallet;
    @SerializedName("wallet")
    @Expose
    private String wallet;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("message")
    @Expose
    private String message;

    public boolean isStatus() {
        return status;
    }

    public int getIs_wallet() {
        return is_wallet;
    }

    public String getWallet() {
        return wallet;
    }

    public String getUrl() {
        return url;
    }

    public String getMessage() {
        return message;
    }
}
