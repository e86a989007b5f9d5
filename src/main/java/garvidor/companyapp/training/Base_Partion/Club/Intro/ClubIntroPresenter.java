/*
 * Fetches the club cards for a token and uuid and reports the result to a ClubIntroView.
 * getClubCards shows the wait state, subscribes to the Retrofit call on the io scheduler, and
 * delivers the result on the main thread. There, removeWait runs first, then Response on HTTP 200,
 * onServerFailure on any other code, or onFailure on an error. Subscriptions are collected in one
 * CompositeDisposable, which onDestroy disposes.
 */
package garvidor.companyapp.training.Base_Partion.Club.Intro;

import android.content.Context;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Club.Model.SerClubCards;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class ClubIntroPresenter {


    private RetrofitApiInterface retrofitApiInterface;
    private CompositeDisposable disposable;
    private ClubIntroView clubIntroView;
    private ClsSharedPreference sharedPreference;
    private Context contInst;

    public ClubIntroPresenter(RetrofitApiInterface retrofitApiInterface, ClubIntroView clubIntroView, Context context) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.clubIntroView = clubIntroView;
        this.sharedPreference = new ClsSharedPreference(context);
        this.contInst = context;
        disposable = new CompositeDisposable();
    }

    public void getClubCards(String token,String uuid) {

        clubIntroView.showWait();
        // The try covers only building and subscribing; failures of the request itself arrive
        // asynchronously in onError, not in the catch.
        try {

            // Both numeric arguments are fixed and passed through unchanged.
            Observable<Response<SerClubCards>> dec_obs = retrofitApiInterface.clubCards(token, uuid,0,27);

            dec_obs.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<SerClubCards>>() {
                                   @Override
                                   public void onSubscribe(Disposable d) {
                                       disposable.add(d);
                                   }

                                   @Override
                                   public void onNext(Response<SerClubCards> response) {

                                       clubIntroView.removeWait();
                                       // Any code other than 200 counts as a server failure, and
                                       // for non-2xx codes Retrofit's body() is null, so
                                       // onServerFailure can receive null.
                                       if (response.code() == 200) {
                                           clubIntroView.Response(response.body());
                                       } else {
                                           clubIntroView.onServerFailure(response.body());
                                       }

                                   }


                                   @Override
                                   public void onError(Throwable e) {

                                       clubIntroView.removeWait();
                                       // The message may be null; ClubIntroActivity ignores it and
                                       // shows a fixed toast.
                                       clubIntroView.onFailure(e.getMessage());

                                   }

                                   @Override
                                   public void onComplete() {

                                   }
                               }
                    );

        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }

    }

    /**
     * Call when the view goes away; pending results then never reach it.
     */
    public void onDestroy() {
        // After dispose, any subscription added later is disposed at once, so getClubCards calls
        // made after this never reach the view.
        disposable.dispose();
    }

}
