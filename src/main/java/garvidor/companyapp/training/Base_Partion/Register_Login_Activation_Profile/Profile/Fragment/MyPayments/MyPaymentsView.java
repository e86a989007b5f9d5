/*
 * Contract between MyPaymentsPresenter and the list screen: showWait before each request,
 * removeWait before any result, then, unless the code is 401, one of Response, onServerFailure or
 * onFailure.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments.Model.Ser_Payment;

/**
 * Callbacks from MyPaymentsPresenter, all on the main thread.
 */
public interface MyPaymentsView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void Response(Ser_Payment response);

    void onServerFailure(Ser_Payment response);
}
