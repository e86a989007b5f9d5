/*
 * Declares the callbacks that the club form presenter drives, in five groups: form submit and
 * edit, profile show, photo upload, cities, and provinces. Each group has calls to start and end a
 * wait, a success call with the parsed body, a server-failure call for HTTP codes that are not
 * accepted, and a failure call with the exception message. The upload group also has
 * showWait_percent for progress.
 */
package garvidor.companyapp.training.Base_Partion.Club.Form;

import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Model.Ser_Provinces_City;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;

public interface ClubFormView {

    void showWait();

    /**
     * The presenter calls this before both the success and the failure callbacks, so an
     * implementation can reset its loading UI here alone.
     */
    void removeWait();

    void Response(Ser_Submit_Payment msg);

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Submit_Payment response);

    void showWait_show();

    void removeWait_show();

    void onFailure_show(String appErrorMessage);

    void GetProfile_show(Ser_User_Show response);

    void onServerFailure_show(Ser_User_Show response);

    void showWait_upload();

    void removeWait_upload();

    void onFailure_upload(String appErrorMessage);

    void GetProfile_upload(Ser_Upload_File response);

    void onServerFailure_upload(Ser_Upload_File response);

    /**
     * Receives the upload body's progress value as it arrives.
     */
    void showWait_percent(int percentage);

    void showWaitCities();

    void removeWaitCities();

    void onFailureCities(String appErrorMessage);

    void GetCities(Ser_Provinces_City msg);

    void onServerFailureCities(Ser_Provinces_City response);


    void showWaitProvinces();

    void removeWaitProvinces();

    void onFailureProvinces(String appErrorMessage);

    void GetProvinces(Ser_Provinces_City msg);

    void onServerFailureProvinces(Ser_Provinces_City response);
}
