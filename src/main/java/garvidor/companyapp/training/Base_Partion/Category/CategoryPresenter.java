/*
 * Runs the category list and logout requests for a view, on an IO thread, and delivers the results
 * on the Android main thread. Get_List picks an endpoint from the action string, asks for 30 items
 * per page, and sends the result by HTTP status to CategoryView or, on 401, to
 * UnauthorizedView.SetLogOut. Logout works the same way through UnauthorizedView only. Every
 * subscription goes into one CompositeDisposable, which onDestroy disposes.
 */
package garvidor.companyapp.training.Base_Partion.Category;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class CategoryPresenter {

    private CategoryView categoryView;
    private UnauthorizedView unauthorizedView;
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Shared by both request types; once disposed it also disposes any subscription added to it
     * later.
     */
    private CompositeDisposable disposable;

    public CategoryPresenter(RetrofitApiInterface retrofitApiInterface, CategoryView categoryView , UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.categoryView = categoryView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * userid is passed through unchanged to the endpoint; the activity always sends 0.
     */
    public void Get_List(final int current_page , String uuid,int userid,String action) {

        categoryView.showWait();
        Observable<Response<Ser_Category>> responseObservable;

        responseObservable = retrofitApiInterface.category_list(current_page,uuid,userid, 30);

        // For "shop" the other endpoint replaces the default; its first argument is fixed at 0 and
        // uuid is not sent. Any other action, "" included, keeps category_list.
        if(action.equals("shop")){
             responseObservable =  retrofitApiInterface.getcategoryList(0,current_page,userid, 30);
        }

        // subscribeOn moves the request onto the IO scheduler, while observeOn brings the
        // callbacks back to the main thread so the view can be touched.
        responseObservable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Category>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }
                    @Override
                    public void onNext(Response<Ser_Category> response) {
                        categoryView.removeWait();
                        // Only 200 counts as success; 401 logs out, and every other code goes to
                        // onServerFailure with whatever body Retrofit returns.
                        if (response.code() == 200) {
                            categoryView.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            categoryView.onServerFailure(response.body());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        categoryView.removeWait();
                        categoryView.onFailure(e.getMessage());
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void Logout(String _user_uuid,  String _api_token, String _device, String _macAddress, int _mqttCapable) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(_user_uuid, _api_token, _device, _macAddress, _mqttCapable, 30)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }
                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();
                        // Unlike the list call, logout treats 201 as its success code.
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

    /**
     * Cancels every request still running, so no callback reaches a destroyed view.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
