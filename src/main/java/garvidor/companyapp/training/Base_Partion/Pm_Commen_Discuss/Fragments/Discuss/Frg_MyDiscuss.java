/*
 * Ties MyDiscussPresenter and Adapter_MyDiscuss to BaseListFragment: createList makes both,
 * getPage asks the presenter for a page, setRows loads the adapter and returns it, and Response
 * passes the page's data and meta to showPage.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Discuss;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Discuss;
import garvidor.companyapp.training.Component.BaseListFragment;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * The user's discussions, page by page: each title, its date and how many replies it has.
 */
public class Frg_MyDiscuss extends BaseListFragment<Obj_Discuss> implements MyDiscussView {
    private MyDiscussPresenter listPresenter;
    private Adapter_MyDiscuss adapter;

    @Override
    protected void createList(RetrofitApiInterface retrofitApiInterface) {
        // Both fields are set only here, so getPage and setRows rely on createList having run
        // first.
        listPresenter = new MyDiscussPresenter(retrofitApiInterface, this, unauthorizedView);
        adapter = new Adapter_MyDiscuss(contInst);
    }

    @Override
    protected void getPage(String api_token, String uuid, int current_page) {
        listPresenter.getList(api_token, uuid, current_page);
    }

    @Override
    protected RecyclerView.Adapter<?> setRows(List<Obj_Discuss> rows) {
        adapter.setData(rows);
        return adapter;
    }

    @Override
    public void Response(Ser_Discuss response) {
        showPage(response.getData(), response.getMeta());
    }

    @Override
    public void onServerFailure(Ser_Discuss response) {
        // The body is not read; the base class's shared failure handling runs.
        onServerFailure();
    }

    @Override
    public void onDestroy() {
        // Guarded because destroy can come before createList; disposing first means no callback
        // arrives after the fragment is gone.
        if (listPresenter != null) listPresenter.onDestroy();
        super.onDestroy();
    }
}
