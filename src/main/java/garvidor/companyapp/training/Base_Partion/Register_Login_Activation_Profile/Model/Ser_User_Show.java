/*
 * Wrapper that Gson fills from the profile reply; the user sits under its "data" key and getData
 * returns it.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_User_Show {
    @SerializedName("data")
    @Expose
    private Obj_User data;

    public Obj_User getData() {
        return data;
    }
}
