/*
 * Drives a paged RecyclerView. onCreateView finds the shared views and lets the subclass build its
 * presenter and adapter through createList. initiList then asks for page 1 and installs a scroll
 * listener that asks for the later pages. Each answer goes through showPage, which appends the
 * rows to listinfo, binds or refreshes the adapter and uses the page size to decide whether
 * another page exists. current_paging and mHaveMoreDataToLoad are the state shared by the scroll
 * listener and showPage, and the loading, retry and no-network overlays are switched by showWait,
 * removeWait and the two failure methods.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedLogout;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * A paged list of the signed-in user's rows, with the loading, retry, no-network and empty states
 * of the other lists. A subclass asks its presenter for a page and hands each answer to showPage.
 */
public abstract class BaseListFragment<T> extends Fragment {
    public RecyclerView rvList;
    public TextView tvNoitem;
    public RelativeLayout rlLoading, rlNoWifi, rlRetry;
    protected Context contInst;
    protected ClsSharedPreference sharedPreference;
    protected UnauthorizedView unauthorizedView;
    /**
     * Rows of every page loaded since the last initiList. It is null until initiList runs, so
     * showPage must not be reached before that.
     */
    private List<T> listinfo;
    private LinearLayoutManager mLayoutManager;
    /**
     * Page last asked for. showPage and showWait treat 1 as the first page and anything higher as
     * a later page.
     */
    private int current_paging = 1;
    /**
     * Set by showPage after a full page and cleared as soon as a further page is asked for, so
     * scrolling cannot send a second request while one is pending.
     */
    private boolean mHaveMoreDataToLoad = false;
    /**
     * Read only once, in onCreateView, so setLoadData must be called before the view is made.
     */
    private boolean loadData = false;

    /**
     * Builds the presenter on the shared API and unauthorizedView, and the adapter.
     */
    protected abstract void createList(RetrofitApiInterface retrofitApiInterface);

    /**
     * Sends the request for one page; the subclass's presenter answers through showPage or the
     * failure callbacks.
     */
    protected abstract void getPage(String api_token, String uuid, int current_page);

    /**
     * Hands the rows to the adapter and returns it.
     */
    protected abstract RecyclerView.Adapter<?> setRows(List<T> rows);

    /**
     * True makes the list load as soon as its view is made.
     */
    public void setLoadData(boolean loadData) {
        this.loadData = loadData;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        rvList = view.findViewById(R.id.rvList);
        tvNoitem = view.findViewById(R.id.tvNoitem);
        rlLoading = view.findViewById(R.id.rlLoading);
        rlNoWifi = view.findViewById(R.id.rlNoWifi);
        rlRetry = view.findViewById(R.id.rlRetry);
        // Both retry buttons restart from page 1 and drop the rows already shown.
        view.findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> initiList());
        view.findViewById(R.id.tvRetry).setOnClickListener(v -> initiList());
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        unauthorizedView = new UnauthorizedLogout(getActivity());
        // createList runs before any initiList call, so the presenter exists before the first
        // getPage.
        createList(((Global) getActivity().getApplication()).getGitHubComponent().retrofitApiInterface());
        mLayoutManager = new LinearLayoutManager(contInst);
        rvList.setLayoutManager(mLayoutManager);
        if (loadData) initiList();
        return view;
    }

    /**
     * Restarts from page 1; a further page is asked for only after a full one.
     */
    public void initiList() {
        // With no connection nothing is requested; only the no-network overlay is shown, and its
        // button calls initiList again.
        if (Global.NetworkConnection(contInst)) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            listinfo = new ArrayList<>();
            getPage(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 1);
            // Removes the previous list's listener, whose item count and page counter would
            // otherwise carry over. The listener's own page number is ignored here, and
            // current_paging counts the pages instead.
            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    if (mHaveMoreDataToLoad) {
                        mHaveMoreDataToLoad = false;
                        current_paging++;
                        getPage(sharedPreference.get_api_token(), sharedPreference.get_uuid(), current_paging);
                    }
                }
            });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    protected void showPage(List<T> data, Obj_Meta meta) {
        listinfo.addAll(data);
        RecyclerView.Adapter<?> adapter = setRows(listinfo);
        tvNoitem.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
        // The first page attaches the adapter; later pages only notify the adapter that setRows
        // returned.
        if (current_paging == 1) rvList.setAdapter(adapter);
        else adapter.notifyDataSetChanged();
        // Example: with perPage 10, a page of 10 rows sets the flag, so scrolling asks for page 2.
        // If page 2 brings 4 rows, the flag clears and no further page is requested.
        mHaveMoreDataToLoad = data.size() == meta.getPerPage();
    }

    public void showWait() {
        // Later pages load without covering the list that is already shown.
        rlLoading.setVisibility(current_paging == 1 ? View.VISIBLE : View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
    }

    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    protected void onServerFailure() {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }
}
