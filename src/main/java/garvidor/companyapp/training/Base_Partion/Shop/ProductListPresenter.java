/*
 * Runs a product or training page request and reports the outcome to ProductListView. getProducts
 * and getTrainings build their request and pass it to load, which calls showWait and runs the call
 * on an io thread. The answer is handled on the main thread: 200 goes to Response, 401 to the
 * UnauthorizedView, any other code to onServerFailure, and a failed call to onFailure. Each
 * subscription joins one CompositeDisposable, which the owner must dispose through onDestroy.
 */
package garvidor.companyapp.training.Base_Partion.Shop;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Shop.Model.Ser_Product;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Loads a page of the shop's products or of a category's trainings.
 */
public class ProductListPresenter {

    private RetrofitApiInterface retrofitApiInterface;
    private ProductListView productListView;
    /**
     * Receives only the 401 answers; every other outcome goes to the view.
     */
    private UnauthorizedView unauthorizedView;
    private CompositeDisposable disposable;

    public ProductListPresenter(RetrofitApiInterface retrofitApiInterface, ProductListView productListView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.productListView = productListView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * category_uuid "" asks for every product.
     */
    public void getProducts(int current_page, String category_uuid) {
        load(retrofitApiInterface.shop_products(current_page, category_uuid, 30));
    }

    public void getTrainings(int current_page, String category_uuid) {
        load(retrofitApiInterface.category_trainings(current_page, category_uuid, 30));
    }

    private void load(Observable<Response<Ser_Product>> request) {
        // Called before subscribing, so the view is in its wait state even if the call fails at
        // once.
        productListView.showWait();
        // The request runs on an io thread, and the observer below runs on the main thread, where
        // the view may touch widgets.
        request.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Product>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Product> response) {
                        // Runs before every branch, 401 included, so no loading panel stays up
                        // during logout.
                        productListView.removeWait();
                        if (response.code() == 200) {
                            productListView.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            productListView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Connection and parse failures end here, so the wait state is cleared on
                        // this path too.
                        productListView.removeWait();
                        productListView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void onDestroy() {
        // Once disposed, pending answers are dropped, and RxJava disposes any request added later
        // at once, so this presenter is not reusable.
        disposable.dispose();
    }
}
