/*
 * Wraps a list-of-cards response for Gson: the membership card text, the card entries under "data"
 * and the "meta" object.
 */
package garvidor.companyapp.training.Base_Partion.Club.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

public class SerClubCards {
    @SerializedName("membership_card_text")
    @Expose
    private String membershipCardText;
    @SerializedName("data")
    @Expose
    private List<ObjClubCard> data = null;

    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public String getMembershipCardText() {
        return membershipCardText;
    }

    public void setMembershipCardText(String membershipCardText) {
        this.membershipCardText = membershipCardText;
    }

    public List<ObjClubCard> getData() {
        return data;
    }

    public void setData(List<ObjClubCard> data) {
        this.data = data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }
}
