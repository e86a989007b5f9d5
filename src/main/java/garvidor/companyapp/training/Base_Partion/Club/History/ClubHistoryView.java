/*
 * The callbacks through which ClubHistoryPresenter reports waiting, success, HTTP failures and
 * errors on the main thread.
 */
package garvidor.companyapp.training.Base_Partion.Club.History;

import garvidor.companyapp.training.Base_Partion.Club.Model.SerClubHistory;

public interface ClubHistoryView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void response(SerClubHistory info);

    void onServerFailure(SerClubHistory response);
}
