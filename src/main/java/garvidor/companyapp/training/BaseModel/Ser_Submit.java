/*
 * Holds the parsed answer of a submit request: a success flag, a wallet value kept as a string,
 * and a server message.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_Submit {
    /**
     * If a key is missing from the JSON, status stays false and the two strings stay null.
     */
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("wallet")
    @Expose
    private String wallet;
    @SerializedName("message")
    @Expose
    private String message;

    public boolean isStatus() {
        return status;
    }

    public String getWallet() {
        return wallet;
    }

    public String getMessage() {
        return message;
    }
}
