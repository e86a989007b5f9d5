package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History;

import garvidor.companyapp.training.BaseModel.Ser_Submit;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model.Ser_Score;

/**
 * Callbacks of the score history and of the conversion, each with its own wait state.
 */
public interface ScoreHistoryView {
    void showWait();

    void removeWait();

    void Responce(Ser_Score response);

    void onServerFailure(Ser_Score response);

    void onFailure(String appErrorMessage);

    void showWaitConvert();

    void removeWaitConvert();

    void ResponceConvert(Ser_Submit response);

    void onServerFailureConvert(Ser_Submit response);

    void onFailureConvert(String appErrorMessage);
}
