/*
 * Callbacks the presenter drives: showWait before the request, then removeWait and one of
 * Response, onServerFailure or onFailure.
 */
package garvidor.companyapp.training.Base_Partion.Club.Show;

import garvidor.companyapp.training.Base_Partion.Club.Model.SerClubShowCard;

public interface ClubShowView {

    void removeWait();

    void showWait();

    void onFailure(String appErrorMessage);

    void onServerFailure(SerClubShowCard response);

    void Response(SerClubShowCard response);
}
