/*
 * Base for screens that list products page by page. onCreate binds the views and builds a
 * ProductListPresenter with this activity as its view. A subclass then calls createList, which
 * makes the adapter and calls initiList; that resets to page 1 and installs a scroll listener.
 * Each page goes through the subclass's getPage to the presenter, whose answer reaches Response on
 * the main thread. current_paging and mHaveMoreDataToLoad are shared by the scroll listener and
 * the callbacks.
 */
package garvidor.companyapp.training.Base_Partion.Shop;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Shop.Adapter.Adapter_Product;
import garvidor.companyapp.training.Base_Partion.Shop.Model.Obj_Product;
import garvidor.companyapp.training.Base_Partion.Shop.Model.Ser_Product;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedLogout;

/**
 * A paged list of products or trainings in activity_list, with its loading, retry, no-network and
 * empty states. A subclass names the list and asks the presenter for each page.
 */
public abstract class ProductListActivity extends AppCompatActivity implements ProductListView {

    public RecyclerView rvList;
    public RelativeLayout rlLoading, rlNoWifi, rlRetry;
    public TextView tvNoitem, tv_title;
    public ProgressView pv_loadingbt;
    protected Context contInst;
    protected ProductListPresenter productListPresenter;
    private Adapter_Product adapter;
    /**
     * Grows across pages; initiList replaces it with a new empty list.
     */
    private List<Obj_Product> listinfo;
    private LinearLayoutManager mLayoutManager;
    /**
     * The page last asked for. Page 1 uses the full loading panel and attaches the adapter, and
     * later pages do neither.
     */
    private int current_paging = 1;
    /**
     * True only after a full page has arrived and before the next is asked for. Clearing it on
     * each request keeps scrolling from asking for the same page twice.
     */
    private boolean mHaveMoreDataToLoad = false;

    /**
     * Must ask the presenter for the given page; the answer then comes back through Response.
     */
    protected abstract void getPage(int current_page);

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the context with ViewPump so its inflation interceptors apply to this screen's
        // views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        contInst = this;
        rvList = findViewById(R.id.rvList);
        rlLoading = findViewById(R.id.rlLoading);
        rlNoWifi = findViewById(R.id.rlNoWifi);
        rlRetry = findViewById(R.id.rlRetry);
        tvNoitem = findViewById(R.id.tvNoitem);
        tv_title = findViewById(R.id.tv_title);
        pv_loadingbt = findViewById(R.id.pv_loadingbt);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> initiList());
        findViewById(R.id.tvRetry).setOnClickListener(v -> initiList());
        // UnauthorizedLogout receives the 401 answers, and all other outcomes come back to this
        // activity.
        productListPresenter = new ProductListPresenter(((Global) getApplication()).getGitHubComponent().retrofitApiInterface(), this, new UnauthorizedLogout(this));
        mLayoutManager = new LinearLayoutManager(contInst);
        rvList.setLayoutManager(mLayoutManager);
    }

    /**
     * Titles the screen and loads its first page.
     */
    protected void createList(String title, boolean showPrice) {
        tv_title.setText(title);
        // adapter is null until here, so createList must run before any Response arrives.
        adapter = new Adapter_Product(contInst, showPrice);
        initiList();
    }

    /**
     * Restarts from page 1; a further page is asked for only after a full one.
     */
    public void initiList() {
        if (Global.NetworkConnection(contInst)) {
            // Resetting the page and list before getPage makes the first page's answer start a
            // fresh list and attach the adapter.
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            listinfo = new ArrayList<>();
            getPage(1);
            // Clearing first keeps repeated retries from stacking listeners that would each ask
            // for pages.
            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    if (mHaveMoreDataToLoad) {
                        mHaveMoreDataToLoad = false;
                        current_paging++;
                        getPage(current_paging);
                    }
                }
            });
        } else {
            // Without a connection only the no-network panel shows; the list and page state keep
            // their old values.
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void Response(Ser_Product response) {
        // This page's rows are appended; the adapter already holds listinfo, so setData hands it
        // the same list again.
        listinfo.addAll(response.getData());
        adapter.setData(listinfo);
        tvNoitem.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
        // The first page attaches the adapter, and later pages only notify it, so the rows already
        // scrolled past stay in place.
        if (current_paging == 1) rvList.setAdapter(adapter);
        else adapter.notifyDataSetChanged();
        // Equal counts mean the page was full and another may exist. Example: meta says 20 per
        // page, and a page of 20 rows sets the flag, so reaching the end asks for page 2; a page
        // of 7 rows leaves it false and paging stops.
        mHaveMoreDataToLoad = response.getData().size() == response.getMeta().getPerPage();
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // Page 1 uses the full-screen loading panel and later pages the small progress view, so
        // the rows already shown stay visible.
        rlLoading.setVisibility(current_paging == 1 ? View.VISIBLE : View.GONE);
        pv_loadingbt.setVisibility(current_paging == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // A failed later page also shows rlRetry, and its click restarts from page 1 through
        // initiList.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Product response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // Disposing the presenter's requests keeps answers from reaching the views of a destroyed
        // activity.
        productListPresenter.onDestroy();
        super.onDestroy();
    }
}
