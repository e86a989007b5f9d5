/*
 * Immutable carrier of an activity result's request code, result code and Intent, read by
 * Frg_Profile's onMessageEvent to route camera and gallery picks.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile;

import android.content.Intent;

/**
 * An activity result handed on to a fragment through EventBus.
 */
public class OnActivityResultModel {
    private final int requestCode;
    private final int resultCode;
    /**
     * May be null, as Android passes no Intent for many results; Frg_Profile reads it for the
     * camera only after RESULT_OK.
     */
    private final Intent data;

    public OnActivityResultModel(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }
}
