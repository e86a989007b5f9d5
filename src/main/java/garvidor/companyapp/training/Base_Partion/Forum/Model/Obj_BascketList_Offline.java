package garvidor.companyapp.training.Base_Partion.Forum.Model;

/**
 * A product in the basket: a row of the basket table. attributes is a JSON array of objects that
 * each carry an attribute_uuid. status 0 marks a product the server refused.
 */
public class Obj_BascketList_Offline {
    private final String uuid;
    private final String title;
    private final long price;
    private final int count;
    private final String attributes;
    private int status;

    public Obj_BascketList_Offline(String uuid, String title, long price, int count, String attributes, int status) {
        this.uuid = uuid;
        this.title = title;
        this.price = price;
        this.count = count;
        this.attributes = attributes;
        this.status = status;
    }

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public long getPrice() {
        return price;
    }

    public int getCount() {
        return count;
    }

    public String getAttributes() {
        return attributes;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
