package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of an upload: where the file is kept and the uuid that names it.
 */
public class Ser_Upload_File {
    @SerializedName("path")
    @Expose
    private String path;
    @SerializedName("file_uuid")
    @Expose
    private String file_uuid;

    public String getPath() {
        return path;
    }

    public String getFile_uuid() {
        return file_uuid;
    }
}
