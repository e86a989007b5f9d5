/*
 * The Application subclass. On start it builds the OkHttp client, the Retrofit instance and the
 * component that holds the RetrofitApiInterface, which screens fetch through getGitHubComponent.
 * It keeps itself in a static field so the helpers without a context argument can use the
 * application context; those work only after onCreate has run. The remaining static methods keep
 * no state of their own.
 */
package garvidor.companyapp.training.Component;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;

import java.net.NetworkInterface;
import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Network.DaggerGitHubComponent;
import garvidor.companyapp.training.Network.GitHubComponent;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * The application. It builds the one Retrofit client that every screen gets through the component,
 * and holds the static helpers the screens share.
 */
public class Global extends Application {

    private static Global instance;
    private GitHubComponent gitHubComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so the static helpers work for anything that runs after onCreate.
        instance = this;
        final ClsSharedPreference sharedPreference = new ClsSharedPreference(this);
        // Every request carries the signed-in session, as the checkout page does.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            // The interceptor reads the preferences on every request, so a new token or a logout
            // applies without rebuilding the client.
            Request.Builder request = chain.request().newBuilder()
                    .header("X-User-Api-Token", sharedPreference.get_api_token())
                    .header("X-User-Uuid", sharedPreference.get_uuid())
                    .header("X-Device-Id", getDeviceId(this))
                    .header("X-Device-Os", "android")
                    .header("X-Flavor", BuildConfig.FLAVOR);
            return chain.proceed(request.build());
        }).build();
        // The system property points the app at another server (the stub server in tests).
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", BuildConfig.BASE_URL_API))
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Retrofit builds the interface once, and the component hands that same object to every
        // screen.
        gitHubComponent = DaggerGitHubComponent.create(retrofit.create(RetrofitApiInterface.class));
    }

    public GitHubComponent getGitHubComponent() {
        return gitHubComponent;
    }

    public static boolean NetworkConnection() {
        return NetworkConnection(instance);
    }

    public static boolean NetworkConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when no network is up, and a missing service also counts as
        // offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Never returns null, so the value can go straight into the request header, where OkHttp
        // refuses null.
        return id == null ? "" : id;
    }

    public static String getDeviceId_2() {
        return getDeviceId(instance);
    }

    /**
     * The wlan0 hardware address, or the placeholder Android reports when it is hidden.
     */
    public static String getMacAddr() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                // Only wlan0 with a readable address is used; every other interface is skipped.
                if (!nif.getName().equalsIgnoreCase("wlan0") || mac == null) continue;
                StringBuilder address = new StringBuilder();
                // Each byte becomes two uppercase hex digits and a colon, and the last colon is
                // then removed, so bytes 0A 1B give "0A:1B".
                for (byte b : mac) address.append(String.format("%02X:", b));
                if (address.length() > 0) address.deleteCharAt(address.length() - 1);
                return address.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    public static String convertObjToString(Object object) {
        // A new Gson with default settings on each call.
        return new Gson().toJson(object);
    }

    public static <T> T convertStringToObj(String text, Class<T> type) {
        return new Gson().fromJson(text, type);
    }

    /**
     * Iranian national code: ten digits, the last a check digit over the first nine weighted 10 to 2.
     */
    public static boolean validationNationalCode(String code) {
        if (code == null || !code.matches("\\d{10}")) return false;
        int sum = 0;
        // Example: "1234567891" gives 1×10+2×9+…+9×2 = 210, and 210 % 11 = 1.
        for (int i = 0; i < 9; i++) sum += (code.charAt(i) - '0') * (10 - i);
        int remainder = sum % 11;
        int check = code.charAt(9) - '0';
        // A remainder of 0 or 1 must equal the check digit itself; otherwise the check digit is 11
        // minus the remainder, so a remainder of 7 needs 4. The example above needs 1, and its
        // last digit is 1, so it passes.
        return remainder < 2 ? check == remainder : check == 11 - remainder;
    }

    /**
     * From Android 10 on, the app's own folders need no storage permission.
     */
    public static boolean checkNotNeedPermissionStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static int getSizeScreen(Context context) {
        // Width in pixels for the current orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static ProviderFindFile getProviderFindFile(Context context) {
        return new ProviderFindFile(context);
    }

    /**
     * A grid that places its first column on the right.
     */
    public static class RtlGridLayoutManager extends GridLayoutManager {
        public RtlGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
            super(context, spanCount, orientation, reverseLayout);
        }

        @Override
        protected boolean isLayoutRTL() {
            // Returning true lays the grid out right to left, whatever the device's layout
            // direction is.
            return true;
        }
    }
}
