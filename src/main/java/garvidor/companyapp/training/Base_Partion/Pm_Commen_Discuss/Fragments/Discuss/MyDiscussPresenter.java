/*
 * getList shows the wait state, requests one page of the user's discussions through
 * getMyDiscussions on the IO scheduler and handles the answer on the main thread. Status 200 leads
 * to Response, 401 to SetLogOut on the UnauthorizedView, other codes to onServerFailure, and a
 * thrown error such as a lost connection to onFailure. All subscriptions share one
 * CompositeDisposable, which onDestroy clears for good.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Discuss;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Loads a page of the list and reports it to MyDiscussView on the main thread.
 */
public class MyDiscussPresenter {

    private RetrofitApiInterface retrofitApiInterface;
    private MyDiscussView listView;
    private UnauthorizedView unauthorizedView;
    private CompositeDisposable disposable;

    public MyDiscussPresenter(RetrofitApiInterface retrofitApiInterface, MyDiscussView listView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.listView = listView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void getList(String api_token, String uuid, int current_page) {
        listView.showWait();
        retrofitApiInterface.getMyDiscussions(api_token, uuid, current_page, 27)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Discuss>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // After onDestroy the container is disposed and add disposes a new
                        // subscription immediately, so a getList from then on shows the wait state
                        // and nothing else.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Discuss> response) {
                        listView.removeWait();
                        // Success means exactly 200, so 201 goes to onServerFailure too; for codes
                        // outside 2xx, body() returns null.
                        if (response.code() == 200) {
                            listView.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            listView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listView.removeWait();
                        listView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void onDestroy() {
        disposable.dispose();
    }
}
