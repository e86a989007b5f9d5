/*
 * Implemented by Frg_Profile. For each group the presenter calls the showWait method first, the
 * removeWait method before the outcome, then exactly one result or failure method. Server failures
 * pass the raw body, which is null for codes outside 200 to 299.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile;

import garvidor.companyapp.training.BaseModel.Ser_Submit;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;

/**
 * Callbacks in groups per request: _show for loading the profile, _upload for the photo, and no
 * suffix for saving.
 */
public interface ProfileView {

    void showWait_show();

    void removeWait_show();

    void onFailure_show(String appErrorMessage);

    void GetProfile_show(Ser_User_Show response);

    void onServerFailure_show(Ser_User_Show response);

    void showWait_upload();

    void removeWait_upload();

    /**
     * Only the upload has a progress callback, fed from the request body as it is written.
     */
    void showWait_percent(int percentage);

    void onFailure_upload(String appErrorMessage);

    void GetProfile_upload(Ser_Upload_File response);

    void onServerFailure_upload(Ser_Upload_File response);

    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void Response(Ser_Submit response);

    void onServerFailure(Ser_Submit response);
}
