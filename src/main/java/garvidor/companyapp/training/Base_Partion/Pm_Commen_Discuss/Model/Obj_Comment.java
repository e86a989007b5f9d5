package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A comment of the user: its text, its date and the title of what it is on.
 */
public class Obj_Comment {
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("created_at")
    @Expose
    private String created_at;
    @SerializedName("subject")
    @Expose
    private String subject;

    public String getText() {
        return text;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getSubject() {
        return subject;
    }
}
