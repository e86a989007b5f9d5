package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity;

import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;

/**
 * Callbacks of a request that answers a payment page, all on the main thread.
 */
public interface PaymentView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void Response(Ser_Submit_Payment response);

    void onServerFailure(Ser_Submit_Payment response);
}
