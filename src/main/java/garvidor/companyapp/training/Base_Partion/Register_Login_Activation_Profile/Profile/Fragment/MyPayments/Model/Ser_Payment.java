/*
 * One page of payments as Gson reads it: the rows under "data" and a meta object under "meta",
 * passed together to showPage by Frg_MyPayments.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

public class Ser_Payment {
    @SerializedName("data")
    @Expose
    private List<Obj_Payment> data;
    /**
     * Either field stays null if its key is absent from the reply.
     */
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public List<Obj_Payment> getData() {
        return data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }
}
