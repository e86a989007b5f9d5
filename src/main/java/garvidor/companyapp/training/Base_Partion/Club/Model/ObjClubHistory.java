/*
 * Holds one membership request record as Gson maps it from JSON, with each field bound to the
 * snake_case key named in its @SerializedName; the getters and setters only read and write those
 * fields. The same type arrives both as an element of the history list in SerClubHistory and as
 * the single object of a SerClubShowCard response. The show screen reads it field by field to fill
 * its views, hide empty rows and build a QR code. @Expose matters only to a Gson instance built to
 * skip unannotated fields.
 */
package garvidor.companyapp.training.Base_Partion.Club.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ObjClubHistory {
    @SerializedName("first_name")
    @Expose
    private String first_name;
    @SerializedName("last_name")
    @Expose
    private String last_name;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("national_code")
    @Expose
    private String national_code;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("postal_code")
    @Expose
    private String postal_code;
    /**
     * Dates arrive as strings and are shown exactly as received; nothing here parses or checks
     * them.
     */
    @SerializedName("created_at")
    @Expose
    private String created_at;
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * An int, so a response without this key leaves it at 0; the show screen reveals its edit row
     * only when the value is 4.
     */
    @SerializedName("status_code")
    @Expose
    private int status_code;
    @SerializedName("date_expire")
    @Expose
    private String date_expire;
    @SerializedName("text_status")
    @Expose
    private String text_status;
    /**
     * Also 0 when the key is absent, and 0 is the value that makes the show screen hide its submit
     * row; any other number leaves that row as the layout has it.
     */
    @SerializedName("button_visibility")
    @Expose
    private int button_visibility;
    @SerializedName("download_link_card")
    @Expose
    private String download_link_card;
    @SerializedName("reagent_code")
    @Expose
    private String reagent_code;
    /**
     * A relative path: the show screen appends it directly to the base from
     * ClsSharedPreference.get_file_url and adds no separator between them.
     */
    @SerializedName("image")
    @Expose
    private String image;

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNational_code() {
        return national_code;
    }

    public void setNational_code(String national_code) {
        this.national_code = national_code;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostal_code() {
        return postal_code;
    }

    public void setPostal_code(String postal_code) {
        this.postal_code = postal_code;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public String getDate_expire() {
        return date_expire;
    }

    public void setDate_expire(String date_expire) {
        this.date_expire = date_expire;
    }

    public String getText_status() {
        return text_status;
    }

    public void setText_status(String text_status) {
        this.text_status = text_status;
    }

    public int getButton_visibility() {
        return button_visibility;
    }

    public void setButton_visibility(int button_visibility) {
        this.button_visibility = button_visibility;
    }

    public String getDownload_link_card() {
        return download_link_card;
    }

    public void setDownload_link_card(String download_link_card) {
        this.download_link_card = download_link_card;
    }

    public String getReagent_code() {
        return reagent_code;
    }

    public void setReagent_code(String reagent_code) {
        this.reagent_code = reagent_code;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
