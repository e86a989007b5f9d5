/*
 * Wraps a single ObjClubHistory under "data"; it has no setter, so only Gson's reflection fills
 * it.
 */
package garvidor.companyapp.training.Base_Partion.Club.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SerClubShowCard {

    @SerializedName("data")
    @Expose
    private ObjClubHistory data;

    public ObjClubHistory getData() {
        return data;
    }
}
