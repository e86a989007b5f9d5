/*
 * Fetches a user's paged score history and submits a score conversion for the ScoreHistoryView it
 * serves. Each request shows a wait state, runs the Retrofit call on the IO scheduler and delivers
 * the result on the Android main thread, where it removes the wait state and calls a success,
 * server-failure or error callback. Every subscription goes into one CompositeDisposable, so
 * onDestroy cancels both kinds of request together.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Submit;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model.Ser_Score;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class ScoreHistoryPresenter {

    private ScoreHistoryView scoreHistoryView;
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Shared by both requests, so disposing it cancels any history or convert call still in
     * flight.
     */
    private CompositeDisposable disposable;

    public ScoreHistoryPresenter(RetrofitApiInterface retrofitApiInterface, ScoreHistoryView scoreHistoryView) {

        this.retrofitApiInterface = retrofitApiInterface;
        this.scoreHistoryView = scoreHistoryView;
        this.disposable = new CompositeDisposable();
    }

    public void getScoreHistory(String token, String user_id, int currentPage, int pageSize) {
        scoreHistoryView.showWait();

        // Results come back on the main thread, so the view callbacks below can touch widgets
        // directly.
        retrofitApiInterface.scoreHistory(token, user_id,currentPage,pageSize,27)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Score>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets onDestroy cancel it before the
                        // response arrives.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Score> response) {

                        scoreHistoryView.removeWait();
                        // Only 200 counts as success; any other code, including another 2xx such
                        // as 201, goes to onServerFailure. For a non-2xx response Retrofit's
                        // body() is null, so onServerFailure then receives null.
                        if (response.code() == 200)
                            scoreHistoryView.Responce(response.body());
                        else
                            scoreHistoryView.onServerFailure(response.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures end here, and the wait state is removed
                        // first so the view does not stay in loading.
                        scoreHistoryView.removeWait();
                        scoreHistoryView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Once disposed, the composite disposes any subscription added later at once, so a request
     * made after this shows its wait state but never delivers a result.
     */
    public void onDestroy() {
        disposable.dispose();
    }


    /**
     * Mirrors getScoreHistory but reports through the Convert variants of the view callbacks, so
     * its wait state is separate from the list's.
     */
    public void setScoreConvert(String token, String user_id, int convert_id, int score_id) {
        scoreHistoryView.showWaitConvert();

        retrofitApiInterface.setScoreConvert(token, user_id,convert_id,score_id, 27)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Submit>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Submit> response) {

                        scoreHistoryView.removeWaitConvert();
                        if (response.code() == 200)
                            scoreHistoryView.ResponceConvert(response.body());
                        else
                            scoreHistoryView.onServerFailureConvert(response.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        scoreHistoryView.removeWaitConvert();
                        scoreHistoryView.onFailureConvert(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
