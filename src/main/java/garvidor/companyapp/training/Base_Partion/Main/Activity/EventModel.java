package garvidor.companyapp.training.Base_Partion.Main.Activity;

/**
 * An EventBus message between screens: a type and what goes with it.
 */
public class EventModel {

    public enum TYPE_MODEL {
        intent_camera,
        on_activity_result,
        update_total_score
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

    public Object getObject() {
        return object;
    }
}
