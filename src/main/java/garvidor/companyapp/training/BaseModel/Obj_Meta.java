package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paging of a list response. A page as long as perPage means another may follow.
 */
public class Obj_Meta {
    @SerializedName("perPage")
    @Expose
    private int perPage;

    public int getPerPage() {
        return perPage;
    }
}
