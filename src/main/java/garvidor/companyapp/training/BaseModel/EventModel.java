/*
 * Pairs a TYPE_MODEL tag with an untyped payload object. Both fields are final and set once in the
 * constructor, so an instance never changes after it is created.
 */
package garvidor.companyapp.training.BaseModel;

/**
 * An EventBus message about the shop screens.
 */
public class EventModel {

    public enum TYPE_MODEL {
        finish_Act_ShopProductSingle,
        finish_Act_List_All_Shop
    }

    private final TYPE_MODEL type;
    private final Object object;

    public EventModel(TYPE_MODEL type, Object object) {
        this.type = type;
        this.object = object;
    }

    public TYPE_MODEL getType() {
        return type;
    }
}
