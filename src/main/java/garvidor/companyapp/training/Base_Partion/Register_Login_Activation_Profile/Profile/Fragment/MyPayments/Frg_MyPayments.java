/*
 * Plugs the payment list into BaseListFragment: the base class calls createList, then getPage for
 * each page, and setRows to get an adapter for the rows. The presenter answers through the
 * MyPaymentsView methods. showWait, removeWait and onFailure are not declared here, so they come
 * from the base class.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments.Model.Obj_Payment;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments.Model.Ser_Payment;
import garvidor.companyapp.training.Component.BaseListFragment;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * The user's payments, page by page: what each was for, its amount, its date and whether it was paid.
 */
public class Frg_MyPayments extends BaseListFragment<Obj_Payment> implements MyPaymentsView {
    private MyPaymentsPresenter listPresenter;
    private Adapter_MyPayments adapter;

    @Override
    protected void createList(RetrofitApiInterface retrofitApiInterface) {
        // Must run before getPage or setRows, which use both fields; the presenter gets this
        // fragment as its view and the base class's unauthorizedView for 401 replies.
        listPresenter = new MyPaymentsPresenter(retrofitApiInterface, this, unauthorizedView);
        adapter = new Adapter_MyPayments(contInst);
    }

    @Override
    protected void getPage(String api_token, String uuid, int current_page) {
        listPresenter.getList(api_token, uuid, current_page);
    }

    @Override
    protected RecyclerView.Adapter<?> setRows(List<Obj_Payment> rows) {
        adapter.setData(rows);
        return adapter;
    }

    @Override
    public void Response(Ser_Payment response) {
        // Hands the rows and the meta block together to the base class's showPage.
        showPage(response.getData(), response.getMeta());
    }

    @Override
    public void onServerFailure(Ser_Payment response) {
        onServerFailure();
    }

    @Override
    public void onDestroy() {
        // The presenter is null if createList never ran; disposing it stops replies from reaching
        // a destroyed fragment.
        if (listPresenter != null) listPresenter.onDestroy();
        super.onDestroy();
    }
}
