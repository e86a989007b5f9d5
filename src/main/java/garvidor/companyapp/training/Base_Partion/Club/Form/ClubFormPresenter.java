/*
 * Connects the club form screen to the REST API. Each request method first shows a wait state on
 * ClubFormView, then makes one RetrofitApiInterface call on the io scheduler and hands the outcome
 * back on the Android main thread. Each outcome goes one of three ways: an accepted HTTP code
 * sends the body to the success callback, any other code sends it to the matching onServerFailure
 * callback, and a transport error sends the exception message to the matching onFailure callback.
 * Every subscription joins one CompositeDisposable, and onDestroy disposes that when the screen
 * goes away. The photo upload also reports progress, because the presenter is the UploadCallbacks
 * of the request body it builds.
 */
package garvidor.companyapp.training.Base_Partion.Club.Form;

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

import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Model.Ser_Provinces_City;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Component.ProgressRequestBody;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class ClubFormPresenter implements ProgressRequestBody.UploadCallbacks {

    private RetrofitApiInterface retrofitApiInterface;
    private ClubFormView clubFormView;
    /**
     * Holds every subscription made by the six request methods, so a single dispose cancels them
     * all.
     */
    private CompositeDisposable disposable;

    public ClubFormPresenter(RetrofitApiInterface retrofitApiInterface, ClubFormView clubFormView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.clubFormView = clubFormView;
        disposable = new CompositeDisposable();
    }

    /**
     * Cancels all pending calls so no callback reaches the view after this. A disposed
     * CompositeDisposable also disposes anything added to it later, so a request started after
     * this never calls back either.
     */
    public void onDestroy() {
        disposable.dispose();
    }

    /**
     * Uploads file as a multipart request, with the token and the attachable type sent as text
     * parts. taskId is passed through unchanged.
     */
    public void uploadFilePhoto(String api_token, String attachable_type, File file, int taskId) {
        // Passing this makes the presenter the receiver of the body's UploadCallbacks, so progress
        // reaches the view through onProgressUpdate.
        ProgressRequestBody fileBody = new ProgressRequestBody(file, this);

        // Each plain value travels as its own form part, typed multipart/form-data.
        RequestBody apiTokenPart = RequestBody.create(MediaType.parse("multipart/form-data"), api_token);
        RequestBody attachableTypePart = RequestBody.create(MediaType.parse("multipart/form-data"), attachable_type);
        // The server receives the file in the part named "file", with the local file name as the
        // filename.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);


        // The wait state is shown before the call starts, so it already exists when
        // removeWait_upload clears it in onNext or onError.
        clubFormView.showWait_upload();
        // subscribeOn puts the request on the io scheduler wherever it sits in the chain.
        // observeOn delivers onNext and onError on the main thread, so the view can touch widgets.
        retrofitApiInterface.upload_File(apiTokenPart, attachableTypePart, filePart, "image", taskId, 27)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Upload_File>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so that onDestroy can cancel this call.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Upload_File> response) {

                        // Cleared before branching, so the wait state ends whatever the status
                        // code is.
                        clubFormView.removeWait_upload();

                        // Only exactly 200 is accepted here. A 201 or 204, for example, goes to
                        // onServerFailure_upload.
                        if (response.code() == 200) {
                            clubFormView.GetProfile_upload(response.body());
                        } else {
                            clubFormView.onServerFailure_upload(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        clubFormView.removeWait_upload();
                        clubFormView.onFailure_upload(e.getMessage());
                    }

                    // Nothing is left to do here, because the single response was already handled
                    // in onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Passes the percentage from the request body to the view unchanged.
     */
    @Override
    public void onProgressUpdate(int percentage) {
        clubFormView.showWait_percent(percentage);
    }

    @Override
    public void onError() {

    }

    @Override
    public void onFinish() {

    }

    /**
     * Loads the user given by api_token and uuid. As with the upload, only 200 counts as success.
     */
    public void getProfile(String api_token, String uuid, int taskId) {
        // Uses its own _show callbacks, separate from those of the form submit and the upload.
        clubFormView.showWait_show();
        retrofitApiInterface.show(api_token, uuid, taskId, 27)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Show>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Show> response) {

                        clubFormView.removeWait_show();

                        if (response.code() == 200) {
                            clubFormView.GetProfile_show(response.body());
                        } else {
                            clubFormView.onServerFailure_show(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        clubFormView.removeWait_show();
                        clubFormView.onFailure_show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Submits the form with method_uuid. The outcome uses the plain showWait, Response,
     * onServerFailure and onFailure callbacks, which editClubForm also uses, so the view cannot
     * tell from the callback which of the two answered.
     */
    public void setClubForm(String api_token,
                            String uuid,
                            String method_uuid,
                            String national_code,
                            String birth_date,
                            String address,
                            String postal_code,
                            String name,
                            String family,
                            String tel,
                            String file_uuid,
                            int cityId,
                            int reminderLater,
                            int taskId) {

        clubFormView.showWait();
        retrofitApiInterface.setClubForm(api_token,
                uuid,
                method_uuid,
                national_code,
                birth_date,
                address,
                postal_code,
                name,
                family,
                tel,
                file_uuid,cityId,reminderLater, taskId, 27)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Submit_Payment>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Submit_Payment> response) {

                        clubFormView.removeWait();
                        // Unlike the other requests, both 200 and 201 count as success here. A 201
                        // reaches Response, while a 204 or 422, for example, goes to
                        // onServerFailure.
                        if (response.code() == 201 || response.code() == 200) {
                            clubFormView.Response(response.body());
                        } else {
                            clubFormView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        clubFormView.removeWait();
                        clubFormView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }





    /**
     * Follows the same flow as setClubForm, but sends membership_cart_uuid in place of method_uuid
     * through the editClubForm endpoint.
     */
    public void editClubForm(String api_token,
                             String uuid,
                             String membership_cart_uuid,
                             String national_code,
                             String birth_date,
                             String address,
                             String postal_code,
                             String name,
                             String family,
                             String tel,
                             String file_uuid,
                             int cityId,
                             int reminderLater,
                             int taskId) {

        clubFormView.showWait();
        retrofitApiInterface.editClubForm(api_token,
                uuid,
                membership_cart_uuid,
                national_code,
                birth_date,
                address,
                postal_code,
                name,
                family,
                tel,
                file_uuid,cityId,reminderLater, taskId, 27)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Submit_Payment>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Submit_Payment> response) {

                        clubFormView.removeWait();
                        // Both 200 and 201 count as success, as in setClubForm.
                        if (response.code() == 201 || response.code() == 200) {
                            clubFormView.Response(response.body());
                        } else {
                            clubFormView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        clubFormView.removeWait();
                        clubFormView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Loads the cities of provinceId in countryId; the trailing 0 and 27 are passed through unchanged.
     */
    public void getCities(int countryId, int provinceId) {

        // City loading has its own wait callbacks, so it never clears the form's wait state.
        clubFormView.showWaitCities();

        retrofitApiInterface.getCitiesProfile(countryId, provinceId,0, 27)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Provinces_City>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Provinces_City> response) {

                        clubFormView.removeWaitCities();

                        // Only exactly 200 hands the city list to the view.
                        if (response.code() == 200) {
                            clubFormView.GetCities(response.body());
                        } else {
                            clubFormView.onServerFailureCities(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        clubFormView.removeWaitCities();
                        clubFormView.onFailureCities(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Returns the same Ser_Provinces_City type as getCities, but routes it to the separate
     * Provinces callbacks, with a 200-only success rule.
     */
    public void getProvinces(int id) {

        clubFormView.showWaitProvinces();

        retrofitApiInterface.getProvincesProfile(id, 0, 27)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Provinces_City>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Provinces_City> response) {

                        clubFormView.removeWaitProvinces();

                        if (response.code() == 200) {
                            clubFormView.GetProvinces(response.body());
                        } else {
                            clubFormView.onServerFailureProvinces(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        clubFormView.removeWaitProvinces();
                        clubFormView.onFailureProvinces(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
