/*
 * Turns a score request from RetrofitApiInterface into view callbacks. Each public method builds
 * its request and hands it to load. load calls showWait at once, runs the request on an io thread
 * and delivers the result on the main thread. There removeWait comes first, then Responce for HTTP
 * 200 or onServerFailure for any other code, or onFailure with the exception message when the call
 * itself fails. Every subscription is added to one CompositeDisposable.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model.Ser_Score;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Loads the score lists (the user's score list, the best users, the users this user brought in)
 * and reports each to ScoreListView on the main thread.
 */
public class ScoreListPresenter {

    /**
     * The single receiver of all callbacks, fixed at construction.
     */
    private ScoreListView scoreListView;
    private RetrofitApiInterface retrofitApiInterface;
    private CompositeDisposable disposable;

    public ScoreListPresenter(RetrofitApiInterface retrofitApiInterface, ScoreListView scoreListView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.scoreListView = scoreListView;
        this.disposable = new CompositeDisposable();
    }

    public void getScoreList(String token, String user_id, int currentPage, int id) {
        load(retrofitApiInterface.getScoreList(token, user_id, currentPage, id, 27));
    }

    public void getBestSellers(String token, String user_id) {
        load(retrofitApiInterface.getBestSellers(token, user_id, 27));
    }

    public void getSubsets(String token, String user_id) {
        load(retrofitApiInterface.getSubsets(token, user_id, 27));
    }

    private void load(Observable<Response<Ser_Score>> request) {
        // Called before subscribing, so the wait state shows even when the request fails at once.
        scoreListView.showWait();
        // subscribeOn moves the network call to an io thread wherever it sits in the chain;
        // observeOn makes the callbacks below run on the main thread, where the view's widgets may
        // be touched.
        request.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Score>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Score> response) {
                        // Runs before either branch, so the view leaves its wait state whatever
                        // the code is.
                        scoreListView.removeWait();
                        // Only exactly 200 counts as success; a 201 or 204 goes to
                        // onServerFailure.
                        if (response.code() == 200)
                            scoreListView.Responce(response.body());
                        else
                            scoreListView.onServerFailure(response.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parse failures arrive here instead of onNext, so removeWait
                        // is repeated on this path.
                        scoreListView.removeWait();
                        scoreListView.onFailure(e.getMessage());
                    }

                    // Nothing is left to do here: the single response has already reached Responce
                    // or a failure callback.
                    @Override
                    public void onComplete() {
                    }
                });
    }
}
