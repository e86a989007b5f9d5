/*
 * Wraps one private SharedPreferences file with a typed getter and setter for each key. Writes use
 * apply, so the file is written in the background while the new value is readable at once. A
 * missing key falls back to a default: empty text for the session values and the file address, "0"
 * for the wallet, 14 and 1 for the watermark size and position, and 0 for the other numbers.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in session and the user's settings, one key each, in the app's preferences file.
 */
public class ClsSharedPreference {
    /**
     * Every instance opens the same file by this name, so all screens see the same values.
     */
    private static final String PREF_NAME = "training_pref";
    private final SharedPreferences pref;

    public ClsSharedPreference(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String get_api_token() {
        return pref.getString("api_token", "");
    }

    public void set_api_token(String api_token) {
        pref.edit().putString("api_token", api_token).apply();
    }

    public String get_uuid() {
        return pref.getString("uuid", "");
    }

    public void set_uuid(String uuid) {
        pref.edit().putString("uuid", uuid).apply();
    }

    public String get_phone() {
        return pref.getString("phone", "");
    }

    public void set_phone(String phone) {
        pref.edit().putString("phone", phone).apply();
    }

    /**
     * Base address of the server's files; relative paths are appended to it.
     */
    public String get_file_url() {
        return pref.getString("file_url", "");
    }

    public void set_file_url(String file_url) {
        pref.edit().putString("file_url", file_url).apply();
    }

    /**
     * Largest upload in kilobytes.
     */
    public int get_max_size_upload() {
        // Returns 0 until the value has been set.
        return pref.getInt("max_size_upload", 0);
    }

    public void set_max_size_upload(int max_size_upload) {
        pref.edit().putInt("max_size_upload", max_size_upload).apply();
    }

    public String get_wallet() {
        // The balance is kept as text, for example "1250000", and is ready for
        // Number_Formater_Aln.GetMoneyFormat.
        return pref.getString("wallet", "0");
    }

    public void setWallet(String wallet) {
        pref.edit().putString("wallet", wallet).apply();
    }

    public void setcount_paket(int count) {
        pref.edit().putInt("count_paket", count).apply();
    }

    public String get_wm_color() {
        return pref.getString("wm_color", "");
    }

    public void set_wm_color(String wm_color) {
        pref.edit().putString("wm_color", wm_color).apply();
    }

    public int get_wm_size() {
        return pref.getInt("wm_size", 14);
    }

    public void set_wm_size(int wm_size) {
        pref.edit().putInt("wm_size", wm_size).apply();
    }

    public int get_wm_position() {
        return pref.getInt("wm_position", 1);
    }

    public void set_wm_position(int wm_position) {
        pref.edit().putInt("wm_position", wm_position).apply();
    }

    public long get_wm_time() {
        return pref.getLong("wm_time", 0);
    }

    public void set_wm_time(long wm_time) {
        pref.edit().putLong("wm_time", wm_time).apply();
    }

    /**
     * Ends the session: every stored value goes.
     */
    public void logoutUser() {
        // clear also removes the watermark settings, so their getters return the defaults (size
        // 14, position 1) after logout.
        pref.edit().clear().apply();
    }
}
