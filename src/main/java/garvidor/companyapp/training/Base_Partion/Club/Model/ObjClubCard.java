/*
 * Gson model of one card offer. uuid, title, description and amount come from JSON, and selected
 * is kept only on the device.
 */
package garvidor.companyapp.training.Base_Partion.Club.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A membership card the user can ask for. selected is the list's choice, not server data.
 */
public class ObjClubCard {
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Stored as a long, so amounts beyond the int range parse without overflow.
     */
    @SerializedName("amount")
    @Expose
    private long amount;
    private boolean selected;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public long getAmount() {
        return amount;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Changes only this card; clearing any other selection is left to the caller.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
