/*
 * Sends a payment request and routes its answer to PaymentView. submitOrder and chargeWallet only
 * build their request and pass it to submit, which calls showWait and runs the call on an io
 * thread. Back on the main thread, 200 or 201 goes to Response, 401 to the UnauthorizedView, and
 * any other code to onServerFailure. A failed call goes to onFailure with its message, and
 * onDestroy disposes every request still running.
 */
package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Asks the server for an order or a wallet charge; both answer the url of their payment page.
 */
public class PaymentPresenter {

    private RetrofitApiInterface retrofitApiInterface;
    private PaymentView paymentView;
    private UnauthorizedView unauthorizedView;
    private CompositeDisposable disposable;

    public PaymentPresenter(RetrofitApiInterface retrofitApiInterface, PaymentView paymentView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.paymentView = paymentView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * packetList_data, address, postal_code and mobile are passed through unchanged.
     */
    public void submitOrder(String api_token, String uuid, String packetList_data, String address, String postal_code, String mobile) {
        submit(retrofitApiInterface.submitOrder(api_token, uuid, packetList_data, address, postal_code, mobile, 30));
    }

    public void chargeWallet(String api_token, String uuid, long amount) {
        submit(retrofitApiInterface.chargeWallet(api_token, uuid, amount, 30));
    }

    private void submit(Observable<Response<Ser_Submit_Payment>> request) {
        // Called first, so the submit button is hidden before it can be tapped again.
        paymentView.showWait();
        request.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Submit_Payment>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Submit_Payment> response) {
                        paymentView.removeWait();
                        // Both 200 and 201 count as success here, unlike the list presenters,
                        // which accept only 200.
                        if (response.code() == 200 || response.code() == 201) {
                            paymentView.Response(response.body());
                        } else if (response.code() == 401) {
                            // A 401 skips the view's failure callbacks; only the logout handler
                            // reacts.
                            unauthorizedView.SetLogOut();
                        } else {
                            paymentView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Connection and parse failures land here, so the button is shown again on
                        // this path too.
                        paymentView.removeWait();
                        paymentView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void onDestroy() {
        // Called from PaymentActivity.onDestroy; any request added afterwards is disposed at once.
        disposable.dispose();
    }
}
