/*
 * Sends payment-related requests through Retrofit for a payment dialog and passes each HTTP
 * outcome to the dialog view or to the unauthorized-session view. Every request method follows the
 * same pattern. It shows a wait indicator and builds an observable. It runs that observable on the
 * IO pool and handles callbacks on the main thread. It then removes the indicator and dispatches
 * on the status code. A 401 from any endpoint goes to SetLogOut. All subscriptions share one
 * CompositeDisposable, which onDestroy clears.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_applyDiscountCode;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Dialog_PaymentOnlinePresenter {

    private Dialog_PaymentView dialog_paymentView;
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Collects the subscription of every request so onDestroy can cancel them together; once
     * disposed, it also disposes anything added afterwards, so the presenter cannot issue working
     * requests after onDestroy.
     */
    private CompositeDisposable disposable;
    /**
     * Receives the 401 handling for all four requests and also owns the wait indicator and results
     * of the logout call.
     */
    private UnauthorizedView unauthorizedView;


    public Dialog_PaymentOnlinePresenter(RetrofitApiInterface retrofitApiInterface, Dialog_PaymentView dialog_paymentView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.dialog_paymentView = dialog_paymentView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();

    }

    /**
     * Sends the discount code with the price through applyDiscountCode; a 200 hands the parsed
     * body to submit_payment_OkOff, a 401 triggers SetLogOut, and any other status goes to
     * onServerFailure_OkOff.
     */
    public void show_OkOff(String token, String topic, String event, String discount, String price, String url, String type, int lang) {
        dialog_paymentView.showWait_OkOff();
        Observable<Response<Ser_applyDiscountCode>> call = retrofitApiInterface.applyDiscountCode(token, topic, event, discount, price, url, type, lang, 30);

        // subscribeOn moves the network call to the IO scheduler and observeOn delivers callbacks
        // on the Android main thread, so the view can be touched directly in the handlers.
        call.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_applyDiscountCode>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering here lets onDestroy cancel the request if the dialog is torn down
                // before the reply arrives.
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_applyDiscountCode> value) {
                // Removed before branching so the wait indicator is cleared whatever the status
                // code.
                dialog_paymentView.removeWait_OkOff();
                if (value.code() == 200) {
                    dialog_paymentView.submit_payment_OkOff(value.body());
                } else if (value.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    dialog_paymentView.onServerFailure_OkOff(value.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only transport or conversion failures arrive here; HTTP error statuses come
                // through onNext because the observable emits the whole Response.
                dialog_paymentView.removeWait_OkOff();
                dialog_paymentView.onFailure_OkOff(e.getMessage());
            }

            // Retrofit emits a single Response and then completes, so all handling is already done
            // in onNext or onError.
            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Chooses the general online endpoint or the webinar endpoint by mode, then routes 200 to
     * submit_payment, 201 to submit_payment_code, 401 to SetLogOut and other statuses to
     * onServerFailure_payment; mode must not be null because equals is called on it directly.
     */
    public void submit_payment_online(String mode, String topic, String event, String url, String orderNumber, String productId, int payerId, int productTypeId, String priceTitle, String priceId, String productCode, String type, String from_token, int lang) {
        dialog_paymentView.showWait_payment();
        Observable<Response<Ser_Submit_Payment>> call;

        // Building this observable sends nothing; the request only starts on subscribe, so
        // replacing it for webinars below makes no extra call.
        call = retrofitApiInterface.submit_payment_online(topic, event, url, orderNumber, productId, productTypeId, priceTitle, from_token, "", lang, 30);
        if (mode.equals("webinar")) {
            call = retrofitApiInterface.submitPaymentWebinar(topic, event, url, orderNumber, productTypeId, priceTitle, priceId, productCode, type, from_token, "", lang, 30);
        }
        call.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Submit_Payment>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Submit_Payment> value) {

                dialog_paymentView.removeWait_payment();
                if (value.code() == 200) {
                    dialog_paymentView.submit_payment(value.body());

                } else if (value.code() == 201) {
                    dialog_paymentView.submit_payment_code(value.body());
                } else if (value.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    dialog_paymentView.onServerFailure_payment(value.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                dialog_paymentView.removeWait_payment();
                dialog_paymentView.onFailure_payment(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Unlike the online flow, both 200 and 201 go to show_price_wallet here. A null mode is
     * accepted and keeps the submit_payment_walletDialog request.
     */
    public void submit_payment_wallet(String mode, String topic, String event, String productId, int payerId, int productTypeId, String priceTitle, String priceId, String productCode, String type, String from_token, int lang) {
        dialog_paymentView.showWait_wallet();
        Observable<Response<Ser_Submit_Payment>> call;
        call = retrofitApiInterface.submit_payment_walletDialog(topic, event, priceTitle, productId, payerId, productTypeId, from_token, lang, 30);
        // The null check keeps a missing mode from throwing; only the exact string webinar
        // switches the endpoint.
        if (mode != null) {
            if (mode.equals("webinar")) {
                call = retrofitApiInterface.submit_payment_walletWebinar(topic, event, priceTitle, priceId, productCode, type, from_token, lang, 30);
            }
        }
        call.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Submit_Payment>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Submit_Payment> value) {
                dialog_paymentView.removeWait_wallet();
                if (value.code() == 200 || value.code() == 201) {
                    dialog_paymentView.show_price_wallet(value.body());

                } else if (value.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    dialog_paymentView.onServerFailure_wallet(value.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                dialog_paymentView.removeWait_wallet();
                dialog_paymentView.onFailure_wallet(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Reports to unauthorizedView rather than the dialog view; only 201 counts as success here, so
     * a 200 reply goes to onServerFailure_logout.
     */
    public void Logout(String _user_uuid, String _api_token, String _device, String _macAddress, int _mqttCapable) {
        unauthorizedView.showWait_logout();
        Observable<Response<Ser_Status_Change>> call;

        call = retrofitApiInterface.logout(_user_uuid, _api_token, _device, _macAddress, _mqttCapable, 30);

        call.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> value) {
                unauthorizedView.removeWait_logout();
                if (value.code() == 201) {
                    unauthorizedView.Responce_logout(value.body());

                } else if (value.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    unauthorizedView.onServerFailure_logout(value.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                unauthorizedView.removeWait_logout();
                unauthorizedView.onFailure_logout(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
    
    // Method to dispose the subscription to avoid memory leaks
    public void onDestroy() {
        // Cancels in-flight requests so none of their callbacks reach a view that has gone away.
        disposable.dispose();
    }
}
