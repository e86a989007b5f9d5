/*
 * Runs the screen's three network calls (list page, delete, logout) on an IO thread and delivers
 * results on the main thread to DiscountListView or UnauthorizedView. Each call first shows its
 * wait state, then in onNext clears it and branches on the HTTP status: 200 (201 for logout) goes
 * to the data callback, 401 to SetLogOut, and any other status to the server-failure callback.
 * Transport errors reach onError, which clears the wait state and reports the message. Every
 * subscription joins one CompositeDisposable, so onDestroy cancels whatever is still pending.
 */
package garvidor.companyapp.training.Base_Partion.Discount;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Discount.models.Ser_Discount;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class DiscountListPresenter {

    private RetrofitApiInterface retrofitApiInterface;
    private DiscountListView discountListView;
    private UnauthorizedView unauthorizedView;
    /**
     * Once disposed, subscriptions added later are disposed at once, so a presenter cannot be
     * reused after onDestroy.
     */
    private CompositeDisposable disposable;
    private Context context;

    public DiscountListPresenter(Context context, RetrofitApiInterface retrofitApiInterface, DiscountListView discountListView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.discountListView = discountListView;
        this.unauthorizedView = unauthorizedView;
        this.context = context;
        disposable = new CompositeDisposable();
    }

    public void Logout(String uuid, String api_token, String deviceid, String mac_device, int mqtt_capable) {
        unauthorizedView.showWait_logout();
        // Work is subscribed on the IO scheduler and results are observed on the main thread, so
        // the view callbacks may touch widgets.
        retrofitApiInterface.logout(uuid, api_token, deviceid, mac_device, mqtt_capable, 27)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();

                        // Logout counts as successful only on 201, unlike the other two calls.
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            unauthorizedView.onServerFailure_logout(response.body());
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


    public void deleteMessage(String uuid, String api_token, final int position, String message_id, int id) {
        // The row is flagged before the request, so the flag is set before any reply arrives.
        discountListView.showWaitDelete(message_id);
        retrofitApiInterface.discountMessageDestroy(uuid, api_token, message_id, id, 27)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message_Store> response) {
                        // Must come before ResponseDelete, which may remove the row.
                        discountListView.removeWaitDelete(message_id);

                        if (response.code() == 200) {
                            // The uuid travels with the body so the activity can find the row even
                            // if its position changed.
                            discountListView.ResponseDelete(response.body(), message_id);
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            discountListView.onServerFailureDelete(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The flag is cleared on transport errors too, so a row never stays marked
                        // after a failed delete.
                        discountListView.removeWaitDelete(message_id);
                        discountListView.onFailureDelete(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getInfo(String api_token, String uuid, int current_paging, int id) {
        discountListView.showWait();
        // The page number is forwarded unchanged; showWait reads the view's own counter rather
        // than this argument.
        retrofitApiInterface.get_discount_list(api_token, uuid, current_paging, id, 27)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Discount>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Discount> response) {
                        // Runs before the branch, so overlays are hidden before Get_Data or the
                        // retry overlay takes over.
                        discountListView.removeWait();

                        if (response.code() == 200) {
                            discountListView.Get_Data(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // For a non-2xx status Retrofit's body() is null, so onServerFailure
                            // usually receives null here.
                            discountListView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        discountListView.removeWait();
                        discountListView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Call when the view goes away; pending results then never reach it.
     */
    public void onDestroy() {
        // Also cancels in-flight requests, so their callbacks never run.
        disposable.dispose();
    }
}
