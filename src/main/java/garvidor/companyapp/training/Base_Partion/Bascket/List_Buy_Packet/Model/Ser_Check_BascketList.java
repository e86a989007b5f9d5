package garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the basket check: entry i is the verdict on the i-th item sent.
 */
public class Ser_Check_BascketList {
    @SerializedName("data")
    @Expose
    private List<Obj_Check_BascketList> data;

    public List<Obj_Check_BascketList> getData() {
        return data;
    }
}
