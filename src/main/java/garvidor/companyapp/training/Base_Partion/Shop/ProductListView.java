package garvidor.companyapp.training.Base_Partion.Shop;

import garvidor.companyapp.training.Base_Partion.Shop.Model.Ser_Product;

/**
 * Callbacks from ProductListPresenter, all on the main thread.
 */
public interface ProductListView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void Response(Ser_Product response);

    void onServerFailure(Ser_Product response);
}
