/*
 * Loads one page of club history from the API and reports the outcome to a ClubHistoryView.
 * getData shows the wait state, runs the Retrofit call on the io scheduler and delivers the result
 * on the Android main thread. On both the success and the error path, removeWait is called before
 * the result callback. Every subscription goes into one CompositeDisposable, which onDestroy
 * disposes.
 */
package garvidor.companyapp.training.Base_Partion.Club.History;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Club.Model.SerClubHistory;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class ClubHistoryPresenter {
    private Context context;
    private RetrofitApiInterface retrofitApiInterface;
    private ClubHistoryView clubHistoryView;
    private CompositeDisposable disposable;

    public ClubHistoryPresenter(Context context, RetrofitApiInterface retrofitApiInterface, ClubHistoryView clubHistoryView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.clubHistoryView = clubHistoryView;
        this.context = context;
        disposable = new CompositeDisposable();
    }

    /**
     * page and limit pass unchanged to getClubHistory along with a fixed last argument; nothing
     * here checks their range.
     */
    public void getData(String token, String uuid, int page, int limit) {
        clubHistoryView.showWait();

        Observable<Response<SerClubHistory>> dec_obs = retrofitApiInterface.getClubHistory(token, uuid, page, limit, 27);

        dec_obs.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<SerClubHistory>>() {
                               @Override
                               public void onSubscribe(Disposable d) {
                                   disposable.add(d);
                               }

                               @Override
                               public void onNext(Response<SerClubHistory> response) {
                                   clubHistoryView.removeWait();
                                   // Only status 200 counts as success; any other code, even
                                   // another 2xx, goes to onServerFailure. For non-2xx responses
                                   // Retrofit's body() is null, so the view can receive null
                                   // there.
                                   if (response.code() == 200) {
                                       clubHistoryView.response(response.body());
                                   } else {
                                       clubHistoryView.onServerFailure(response.body());
                                   }

                               }


                               @Override
                               public void onError(Throwable e) {

                                   clubHistoryView.removeWait();
                                   // getMessage() can be null for exceptions that have no message.
                                   clubHistoryView.onFailure(e.getMessage());

                               }

                               @Override
                               public void onComplete() {

                               }
                           }
                );
    }

    /**
     * Call when the view goes away; pending results then never reach it.
     */
    public void onDestroy() {
        // Once disposed, a CompositeDisposable disposes anything added later at once, so a getData
        // call made after this never delivers.
        disposable.dispose();
    }

}
