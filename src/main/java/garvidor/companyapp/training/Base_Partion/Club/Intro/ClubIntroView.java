/*
 * The callbacks ClubIntroPresenter uses on the main thread to report waiting, card data, HTTP
 * failures and errors.
 */
package garvidor.companyapp.training.Base_Partion.Club.Intro;

import garvidor.companyapp.training.Base_Partion.Club.Model.SerClubCards;

public interface ClubIntroView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void onServerFailure(SerClubCards serClubCards);

    void Response(SerClubCards serClubCards);
}
