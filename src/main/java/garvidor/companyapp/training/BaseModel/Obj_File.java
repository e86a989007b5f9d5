package garvidor.companyapp.training.BaseModel;

/**
 * A course file saved on the device: a row of the files table.
 */
public class Obj_File {
    private final String uuid;
    private final String title;
    private final int type;
    private final String path;
    private final String course_id;

    public Obj_File(String uuid, String title, int type, String path, String course_id) {
        this.uuid = uuid;
        this.title = title;
        this.type = type;
        this.path = path;
        this.course_id = course_id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }
}
