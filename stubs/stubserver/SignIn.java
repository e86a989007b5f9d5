package stubserver;

import android.content.Context;

import com.google.gson.JsonObject;

import garvidor.companyapp.training.Component.ClsSharedPreference;

/**
 * Stand-in for sign-in, which this version of the app does not have: it takes a seeded user's
 * live session from the stub server and stores it where the app keeps its session, so the screens
 * run signed in.
 */
public final class SignIn {

    private SignIn() {
    }

    public static void signIn(Context context, StubServer server, int userIndex) {
        JsonObject session = server.signIn(userIndex);
        ClsSharedPreference pref = new ClsSharedPreference(context);
        pref.set_api_token(session.get("api_token").getAsString());
        pref.set_uuid(session.get("uuid").getAsString());
        pref.set_phone(session.get("phone").getAsString());
        pref.set_file_url(session.get("file_url").getAsString());
        pref.setWallet(session.get("wallet").getAsString());
        pref.set_max_size_upload(session.get("max_size_upload").getAsInt());
        pref.set_wm_color(session.get("wm_color").getAsString());
        pref.set_wm_size(session.get("wm_size").getAsInt());
        pref.set_wm_position(session.get("wm_position").getAsInt());
        pref.set_wm_time(session.get("wm_time").getAsLong());
    }
}
