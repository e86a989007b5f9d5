/*
 * Wraps a Gson-parsed response whose data key holds a list of Obj_Discount and whose meta key
 * holds an Obj_Meta.
 */
package garvidor.companyapp.training.Base_Partion.Discount.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

public class Ser_Discount {

    @SerializedName("data")
    @Expose
    private List<Obj_Discount> data = null;
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public List<Obj_Discount> getData() {
        return this.data;
    }

    public Obj_Meta getMeta() {
        return this.meta;
    }

    public void setData(List<Obj_Discount> list) {
        this.data = list;
    }

    public void setMeta(Obj_Meta obj) {
        this.meta = obj;
    }
}
