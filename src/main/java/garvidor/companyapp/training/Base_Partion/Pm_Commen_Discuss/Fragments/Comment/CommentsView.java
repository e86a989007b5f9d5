/*
 * Frg_Comments implements it; showWait comes before a request, and removeWait comes first in every
 * answer, ahead of Response, onServerFailure or onFailure.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Comment;

/**
 * Callbacks from CommentsPresenter, all on the main thread.
 */
public interface CommentsView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void Response(Ser_Comment response);

    void onServerFailure(Ser_Comment response);
}
