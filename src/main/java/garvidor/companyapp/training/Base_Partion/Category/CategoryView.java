package garvidor.companyapp.training.Base_Partion.Category;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;

/**
 * Callbacks from CategoryPresenter, all on the main thread.
 */
public interface CategoryView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void Response(Ser_Category response);

    void onServerFailure(Ser_Category response);
}
