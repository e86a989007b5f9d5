/*
 * Holds the user record that Gson builds from the "data" object of the profile reply, matching
 * each JSON key to its field through @SerializedName. There are only getters, so the object is
 * read as parsed. Frg_Profile copies name, family, national code, address and postal code into its
 * form, keeps file_uuid for the next save and loads avatar as the photo.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's profile. birthdate is Gregorian yyyy-MM-dd; avatar is a path under the
 * file url.
 */
public class Obj_User {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("family")
    @Expose
    private String family;
    @SerializedName("tel")
    @Expose
    private String tel;
    @SerializedName("national_code")
    @Expose
    private String national_code;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("postal_code")
    @Expose
    private String postal_code;
    @SerializedName("birthdate")
    @Expose
    private String birthdate;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    /**
     * Id of the stored photo file; the profile screen sends it back on save unless a new upload
     * has replaced it.
     */
    @SerializedName("file_uuid")
    @Expose
    private String file_uuid;
    /**
     * The three ids are primitives, so a missing key or a JSON null leaves them at 0 rather than
     * null.
     */
    @SerializedName("country_id")
    @Expose
    private int country_id;
    @SerializedName("state_id")
    @Expose
    private int state_id;
    @SerializedName("city_id")
    @Expose
    private int city_id;

    public String getName() {
        return name;
    }

    public String getFamily() {
        return family;
    }

    public String getTel() {
        return tel;
    }

    public String getNational_code() {
        return national_code;
    }

    public String getAddress() {
        return address;
    }

    public String getPostal_code() {
        return postal_code;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getFile_uuid() {
        return file_uuid;
    }

    public int getCountry_id() {
        return country_id;
    }

    public int getState_id() {
        return state_id;
    }

    public int getCity_id() {
        return city_id;
    }
}
