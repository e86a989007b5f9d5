/*
 * Turns two Retrofit calls into view callbacks. Each method shows a wait state, subscribes to an
 * Observable of Response, and on the main thread removes the wait and routes the result by HTTP
 * status. A 401 from either call goes to UnauthorizedView.SetLogOut, other codes go to a
 * server-failure hook with the body, and transport errors go to a failure hook with the exception
 * message. Every subscription joins one CompositeDisposable, so onDestroy cancels whatever is
 * still pending.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Ser_Check_BascketList;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Sends the basket to the server for checking and runs the logout request. Work runs on the io
 * scheduler and results arrive on the main thread.
 */
public class Act_List_Buy_PacketPresenter {

    private RetrofitApiInterface retrofitApiInterface;
    private Act_List_Buy_PacketView packetView;
    private UnauthorizedView unauthorizedView;
    /**
     * Collects every subscription so onDestroy can cancel all of them together.
     */
    private CompositeDisposable disposable;

    public Act_List_Buy_PacketPresenter(RetrofitApiInterface retrofitApiInterface, Act_List_Buy_PacketView packetView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.packetView = packetView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * data is the JSON array of the items; the answer holds one verdict per item, in order.
     */
    public void Check_Packet_List(String api_token, String uuid, String data, int id) {
        // The wait is shown before subscribing, and each outcome below removes it again.
        packetView.showWait();
        // subscribeOn runs the request on the io scheduler, and observeOn delivers onNext and
        // onError on the main thread, so the view may touch its widgets.
        retrofitApiInterface.checkPacketList(api_token, uuid, data, id, 30)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Check_BascketList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Check_BascketList> response) {
                        packetView.removeWait();
                        // Only 200 counts as success here, while logout expects 201.
                        if (response.code() == 200) {
                            packetView.Get_CheckPacket_Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // For a non-2xx response Retrofit's body() is null, so the view
                            // usually receives null here.
                            packetView.onCheckPacketServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // getMessage() can be null, for example for some IOExceptions, and is
                        // passed on unchanged.
                        packetView.removeWait();
                        packetView.onFailure(e.getMessage());
                    }

                    // The Retrofit Observable emits one Response and then completes, so everything
                    // is handled in onNext.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Reports only through UnauthorizedView, using its separate _logout wait and failure hooks
     * rather than the basket view.
     */
    public void Logout(String _user_uuid, String _api_token, String _device, String _macAddress, int _mqttCapable) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(_user_uuid, _api_token, _device, _macAddress, _mqttCapable, 30)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();
                        // Logout success is 201.
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        } else if (response.code() == 401) {
                            // A 401 on logout still ends in SetLogOut, the same as in the basket
                            // check.
                            unauthorizedView.SetLogOut();
                        } else {
                            // As above, body() is null for an error status.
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

    public void onDestroy() {
        // A disposed CompositeDisposable also disposes anything added later, so calls made through
        // this presenter afterwards deliver no result.
        disposable.dispose();
    }
}
