/*
 * Runs the three profile requests, load, save and photo upload, through one helper that subscribes
 * on the io scheduler and delivers on the main thread. Each request reports to its own group of
 * ProfileView methods and clears its wait state before the result. Every subscription goes into a
 * shared CompositeDisposable through Result.onSubscribe, and onDestroy disposes it. The upload
 * body also reports progress back here as a percentage for the view.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Submit;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Component.ProgressRequestBody;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Loads and saves the user's profile and uploads the photo, reporting to ProfileView on the main
 * thread.
 */
public class ProfilePresenter implements ProgressRequestBody.UploadCallbacks {

    private RetrofitApiInterface retrofitApiInterface;
    private ProfileView profileView;
    private CompositeDisposable disposable;

    public ProfilePresenter(RetrofitApiInterface retrofitApiInterface, ProfileView profileView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.profileView = profileView;
        disposable = new CompositeDisposable();
    }

    public void getProfile(String api_token, String uuid) {
        profileView.showWait_show();
        // Only 200 fills the form; any other code goes to onServerFailure_show, and unlike the
        // payments presenter there is no 401 branch.
        subscribe(retrofitApiInterface.show(api_token, uuid, 0, 27), new Result<Ser_User_Show>() {
            @Override
            public void onNext(Response<Ser_User_Show> response) {
                profileView.removeWait_show();
                if (response.code() == 200) profileView.GetProfile_show(response.body());
                else profileView.onServerFailure_show(response.body());
            }

            @Override
            public void onError(Throwable e) {
                profileView.removeWait_show();
                profileView.onFailure_show(e.getMessage());
            }
        });
    }

    public void updateProfile(String api_token, String uuid, String name, String family, String national_code,
                              String address, String postal_code, String file_uuid) {
        profileView.showWait();
        // Sends the fields as the fragment gives them, including a file_uuid that may be null.
        subscribe(retrofitApiInterface.updateProfile(api_token, uuid, name, family, national_code, address, postal_code, file_uuid, 27),
                new Result<Ser_Submit>() {
                    @Override
                    public void onNext(Response<Ser_Submit> response) {
                        profileView.removeWait();
                        if (response.code() == 200) profileView.Response(response.body());
                        else profileView.onServerFailure(response.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        profileView.removeWait();
                        profileView.onFailure(e.getMessage());
                    }
                });
    }

    /**
     * The file goes as the part "file", with the token and the user's uuid beside it.
     */
    public void uploadFilePhoto(String api_token, String uuid, File file) {
        // Token and uuid travel as plain text parts next to the file.
        RequestBody apiTokenPart = RequestBody.create(MediaType.parse("multipart/form-data"), api_token);
        RequestBody attachableTypePart = RequestBody.create(MediaType.parse("multipart/form-data"), uuid);
        // The file is streamed through ProgressRequestBody with this presenter as its callbacks,
        // which is how onProgressUpdate gets called.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), new ProgressRequestBody(file, this));
        // showWait_upload runs before subscribing, so uploadingFile is set before any callback can
        // clear it.
        profileView.showWait_upload();
        // The remaining arguments are passed through unchanged; a 200 reply carries the new file
        // id and path.
        subscribe(retrofitApiInterface.upload_File(apiTokenPart, attachableTypePart, filePart, "image", 0, 27), new Result<Ser_Upload_File>() {
            @Override
            public void onNext(Response<Ser_Upload_File> response) {
                profileView.removeWait_upload();
                if (response.code() == 200) profileView.GetProfile_upload(response.body());
                else profileView.onServerFailure_upload(response.body());
            }

            @Override
            public void onError(Throwable e) {
                profileView.removeWait_upload();
                profileView.onFailure_upload(e.getMessage());
            }
        });
    }

    @Override
    public void onProgressUpdate(int percentage) {
        // Passes the body's percentage straight to the view.
        profileView.showWait_percent(percentage);
    }

    /**
     * Errors and completion reported by the body are not acted on here; the Rx onError and onNext
     * above report the outcome.
     */
    @Override
    public void onError() {
    }

    @Override
    public void onFinish() {
    }

    private <T> void subscribe(Observable<Response<T>> request, Result<T> result) {
        // The order of observeOn and subscribeOn does not matter for the request: subscribeOn
        // picks the thread that runs it wherever it sits in the chain, and observeOn moves every
        // later callback to the main thread.
        request.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(result);
    }

    public void onDestroy() {
        // Cancels all requests in flight; requests added to the disposed composite later are
        // cancelled at once.
        disposable.dispose();
    }

    /**
     * An observer whose subscription the presenter keeps, so onDestroy can cancel it.
     */
    private abstract class Result<T> implements Observer<Response<T>> {
        @Override
        public void onSubscribe(Disposable d) {
            // Adding here ties every request made through subscribe to onDestroy.
            disposable.add(d);
        }

        /**
         * A Retrofit call emits its one Response before completing, so completion needs no action.
         */
        @Override
        public void onComplete() {
        }
    }
}
