/*
 * The five callbacks ScoreListPresenter makes: showWait before a request, removeWait when it ends,
 * then Responce, onServerFailure or onFailure.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model.Ser_Score;

/**
 * Callbacks from ScoreListPresenter, all on the main thread.
 */
public interface ScoreListView {
    void showWait();

    void removeWait();

    void Responce(Ser_Score response);

    void onServerFailure(Ser_Score response);

    void onFailure(String appErrorMessage);
}
