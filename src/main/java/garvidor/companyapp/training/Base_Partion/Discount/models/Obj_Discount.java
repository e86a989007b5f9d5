/*
 * Holds one discount as Gson reads it from JSON under the keys code, description, expire_time,
 * is_public, title and uuid. It also carries an isDeleteing flag that is local state and has no
 * serialized key.
 */
package garvidor.companyapp.training.Base_Partion.Discount.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Discount {
    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("expire_time")
    @Expose
    private String expire_time;

    @SerializedName("is_public")
    @Expose
    private Integer is_public;
    private boolean isDeleteing;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("uuid")
    @Expose
    private String uuid;

    public String getCode() {
        return this.code;
    }

    public String getDescription() {
        return this.description;
    }

    public String getExpire_time() {
        return this.expire_time;
    }

    /**
     * The default of 1 is written back into the field, so after the first call is_public is never
     * null; otherwise the stored number is unboxed.
     */
    public int getIs_public() {
        // a missing value counts as public
        if (this.is_public == null) {
            this.is_public = 1;
        }
        return this.is_public;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUuid() {
        return this.uuid;
    }

    public boolean isDeleteing() {
        return this.isDeleteing;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeleteing(boolean isDeleteing) {
        this.isDeleteing = isDeleteing;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public void setIs_public(int i) {
        this.is_public = Integer.valueOf(i);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
