/*
 * Wraps a history response for Gson: a list of ObjClubHistory records under "data", with the
 * "meta" object beside it.
 */
package garvidor.companyapp.training.Base_Partion.Club.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

public class SerClubHistory {
    @SerializedName("data")
    @Expose
    private List<ObjClubHistory> data = null;
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public List<ObjClubHistory> getData() {
        return data;
    }

    public void setData(List<ObjClubHistory> data) {
        this.data = data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }
}
