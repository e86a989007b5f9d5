/*
 * Plugs CommentsPresenter and Adapter_Comments into BaseListFragment's hooks: createList builds
 * both, getPage forwards to the presenter, setRows gives the rows to the adapter and returns it,
 * and a successful answer goes to showPage with its data and meta.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Comment;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Comment;
import garvidor.companyapp.training.Component.BaseListFragment;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * The user's comments, page by page: what each is on, its text and its date.
 */
public class Frg_Comments extends BaseListFragment<Obj_Comment> implements CommentsView {
    private CommentsPresenter listPresenter;
    private Adapter_Comments adapter;

    @Override
    protected void createList(RetrofitApiInterface retrofitApiInterface) {
        // createList has to run before getPage and setRows, which both use these fields.
        listPresenter = new CommentsPresenter(retrofitApiInterface, this, unauthorizedView);
        adapter = new Adapter_Comments(contInst);
    }

    @Override
    protected void getPage(String api_token, String uuid, int current_page) {
        listPresenter.getList(api_token, uuid, current_page);
    }

    @Override
    protected RecyclerView.Adapter<?> setRows(List<Obj_Comment> rows) {
        adapter.setData(rows);
        return adapter;
    }

    @Override
    public void Response(Ser_Comment response) {
        showPage(response.getData(), response.getMeta());
    }

    @Override
    public void onServerFailure(Ser_Comment response) {
        // The server's body is ignored and the base class's handler runs.
        onServerFailure();
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that comes before createList ran; disposing first stops
        // late callbacks into this fragment.
        if (listPresenter != null) listPresenter.onDestroy();
        super.onDestroy();
    }
}
