/*
 * Frg_MyDiscuss implements it; showWait precedes a request, and removeWait is called first on
 * every answer, before Response, onServerFailure or onFailure.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Discuss;

/**
 * Callbacks from MyDiscussPresenter, all on the main thread.
 */
public interface MyDiscussView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void Response(Ser_Discuss response);

    void onServerFailure(Ser_Discuss response);
}
