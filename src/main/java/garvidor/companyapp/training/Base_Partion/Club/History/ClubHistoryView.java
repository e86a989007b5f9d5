package garvidor.companyapp.training.Base_Partion.Club.History;

import garvidor.companyapp.training.Base_Partion.Club.Model.SerClubHistory;

/**
 * Callbacks the history presenter invokes on the main thread.
 */
public interface ClubHistoryView {
    void showWait();

    void removeWait();

    void onFailure(String str);

    void response(SerClubHistory ser);

    void onServerFailure(SerClubHistory ser);
}
