/*
 * Fetches one membership card for the show screen and reports progress and outcome to a
 * ClubShowView. getClubShowCard signals showWait and subscribes to the Retrofit call. On a reply
 * it calls removeWait, then Response for status 200 or onServerFailure otherwise; on an error it
 * calls removeWait, then onFailure. Every subscription goes into one CompositeDisposable, which
 * onDestroy disposes.
 */
package garvidor.companyapp.training.Base_Partion.Club.Show;

import android.content.Context;
import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Club.Model.SerClubShowCard;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class ClubShowPresenter {
    private ClsSharedPreference sharedPreference;
    private RetrofitApiInterface retrofitApiInterface;
    private CompositeDisposable disposable;
    private ClubShowView clubShowView;
    private Context contInst;

    public ClubShowPresenter(RetrofitApiInterface retrofitApiInterface, ClubShowView clubShowView, Context contInst) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.clubShowView = clubShowView;
        sharedPreference = new ClsSharedPreference(contInst);
        this.contInst = contInst;
        disposable = new CompositeDisposable();
    }

    public void getClubShowCard(String token, String application_uuid, String membership_cart_uuid) {
        // Called before subscribing so the loading overlay is up before any callback can arrive.
        clubShowView.showWait();
        try {
            // The request runs on the IO scheduler and results come back on the main thread, where
            // the view callbacks may touch widgets.
            retrofitApiInterface.getClubShowCard(token, application_uuid, membership_cart_uuid, 0, 27)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<SerClubShowCard>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registering the subscription is what lets onDestroy cancel a request
                            // that is still in flight.
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<SerClubShowCard> response_data) {
                            clubShowView.removeWait();

                            // Only 200 counts as success, so a 201 also goes to onServerFailure;
                            // for non-2xx codes Retrofit's body() is null, so onServerFailure may
                            // receive null.
                            if (response_data.code() == 200) {
                                clubShowView.Response(response_data.body());
                            } else {
                                clubShowView.onServerFailure(response_data.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network and parsing errors arrive here instead of onNext, carrying
                            // only the exception message.
                            clubShowView.removeWait();
                            clubShowView.onFailure(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Call when the view goes away; pending results then never reach it.
     */
    public void onDestroy() {
        // A disposed CompositeDisposable also disposes anything added later, so any request
        // started after this is cancelled at once.
        disposable.dispose();
    }

}
