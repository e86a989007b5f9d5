/*
 * One score answer as Gson parses it: a total score, three lists of Obj_Score rows and paging
 * meta. Each field is read from the JSON key named in its @SerializedName. A key missing from the
 * answer leaves its list or meta null and score 0.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

public class Ser_Score {
    @SerializedName("score")
    @Expose
    private int score;
    @SerializedName("data")
    @Expose
    private List<Obj_Score> data;
    @SerializedName("convert_data")
    @Expose
    private List<Obj_Score> convert_data;
    @SerializedName("helper")
    @Expose
    private List<Obj_Score> helper;
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public int getScore() {
        return score;
    }

    public List<Obj_Score> getData() {
        return data;
    }

    public List<Obj_Score> getConvert_data() {
        return convert_data;
    }

    public List<Obj_Score> getHelper() {
        return helper;
    }

    public Obj_Meta getMeta() {
        return meta;
    }
}
