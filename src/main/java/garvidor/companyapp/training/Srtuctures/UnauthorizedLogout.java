/*
 * Ties the logout callbacks to one Activity. SetLogOut reads the stored uuid and token, fires the
 * logout request on an IO thread, then clears storage, starts Splash and finishes the activity
 * without waiting. Whatever answer the request later gets, a 201, any other status or a transport
 * error, ends in Responce_logout, which clears storage again, starts Splash once more and shows a
 * toast.
 */
package garvidor.companyapp.training.Srtuctures;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;

/**
 * The UnauthorizedView of the shared screen bases (product lists, user lists, payment screens):
 * on a 401 the server logout is sent and the session ends here at once, whatever it answers, and
 * Splash opens in a fresh task, as on the category, discount and basket screens.
 */
public class UnauthorizedLogout implements UnauthorizedView {

    /**
     * The screen acted for: it supplies the Application holding the component, starts Splash and
     * is the one finished.
     */
    private Activity contInst;
    private ClsSharedPreference sharedPreference;

    public UnauthorizedLogout(Activity contInst) {
        this.contInst = contInst;
        sharedPreference = new ClsSharedPreference(contInst);
    }

    @Override
    public void SetLogOut() {
        // Runs before logoutUser so the request carries the stored uuid and token; in the other
        // order it would send whatever logoutUser leaves behind.
        Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        contInst.startActivity(new Intent(contInst, Splash.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND));
        contInst.finish();
    }

    /**
     * subscribeOn moves the request to an IO thread and observeOn brings every callback back to
     * the main thread, where the Toast and startActivity run.
     */
    private void Logout(String _user_uuid, String _api_token, String _device, String _macAddress, int _mqttCapable) {
        showWait_logout();
        ((Global) contInst.getApplication()).getGitHubComponent().retrofitApiInterface()
                .logout(_user_uuid, _api_token, _device, _macAddress, _mqttCapable, 30)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        removeWait_logout();
                        // Only 201 goes straight to Responce_logout; any other status, 200
                        // included, passes through onServerFailure_logout with a body that is null
                        // for non-2xx codes, and ends in the same place.
                        if (response.code() == 201) {
                            Responce_logout(response.body());
                        } else {
                            onServerFailure_logout(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        removeWait_logout();
                        // Reached on transport failures such as no connection; the message is
                        // dropped.
                        onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();
        contInst.startActivity(new Intent(contInst, Splash.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        // The status is ignored: a refused logout clears the session just as a successful one
        // does.
        Responce_logout(response);
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        Responce_logout(null);
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }
}
