/*
 * Shows a paged list of club history entries. onCreate binds the views, has the API interface
 * injected, builds the presenter and adapter, then starts loading through initiList. The presenter
 * answers through the ClubHistoryView callbacks. Each page is appended to one list in response,
 * and an endless scroll listener asks for the next page only when the last page was full. Retry
 * taps rerun initiList from page 1, and onDestroy disposes the presenter's work and clears the
 * static instance.
 */
package garvidor.companyapp.training.Base_Partion.Club.History;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.Base_Partion.Club.History.Adapter.ClubHistoryAdapter;
import garvidor.companyapp.training.Base_Partion.Club.Model.ObjClubHistory;
import garvidor.companyapp.training.Base_Partion.Club.Model.SerClubHistory;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class ClubHistoryActivity extends AppCompatActivity implements ClubHistoryView {

    /**
     * Set in onCreate and cleared in onDestroy. getInstance returns the most recently created
     * activity while it lives, else null.
     */
    public static ClubHistoryActivity instance;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.rlMain)
    public RelativeLayout rlMain;
    @BindView(R.id.tvNoitem)
    public TextView tvNoitem;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private LinearLayoutManager mLayoutManager;
    private List<ObjClubHistory> listinfo;
    private ClubHistoryAdapter clubHistoryAdapter;
    private ClubHistoryPresenter clubHistoryPresenter;
    /**
     * Guards the scroll listener. It becomes true only after a full page arrives, and it is reset
     * before each next-page request.
     */
    private boolean mHaveMoreDataToLoad = false;
    /**
     * Holds the last page requested; the scroll listener increments it before each request.
     */
    private int current_paging = 1;
    private boolean first_loading = true;

    /**
     * Must run before initiList, because the scroll listener added there needs mLayoutManager.
     */
    private void createadapter() {
        listinfo = new ArrayList<>();
        clubHistoryAdapter = new ClubHistoryAdapter(contInst);
        mLayoutManager = new LinearLayoutManager(contInst);
        clubHistoryAdapter.setData(listinfo);

        rvList.setLayoutManager(mLayoutManager);
        rvList.setNestedScrollingEnabled(true);
        rvList.setAdapter(clubHistoryAdapter);
    }

    public static ClubHistoryActivity getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @OnClick({R.id.tvRetry, R.id.tvAll_tryconnection})
    public void clicktvAll_tryconnection() {
        initiList();
    }

    /**
     * Restarts from page 1 when the network is available. Offline, it only shows the no-connection
     * panel.
     */
    public void initiList() {
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            // Creates a fresh list that the adapter does not hold yet. response hands it over
            // through setData once the first page has been added, so old rows disappear on a
            // retry.
            listinfo = new ArrayList<>();

            // Requests page 1 here; the scroll listener asks for pages 2 onward.
            clubHistoryPresenter.getData(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 1, 0);


            // One listener at a time, so a retry does not add a second page counter.
            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {

                    // Example: with a page size of 10, a first page of 10 items sets the flag, so
                    // scrolling to the end requests page 2. A page of 7 items clears the flag, and
                    // no further pages are requested.
                    if (mHaveMoreDataToLoad) {
                        // Cleared before the request, so further scroll events during the page 2
                        // load do not also ask for page 3.
                        mHaveMoreDataToLoad = false;
                        current_paging++;
                        clubHistoryPresenter.getData(sharedPreference.get_api_token(), sharedPreference.get_uuid(), current_paging, 0);

                    }
                }
            });


        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }

    }


    @OnClick(R.id.iv_back)
    public void iv_back() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        contInst = this;
        tv_title.setText("لیست درخواست ها");
        sharedPreference = new ClsSharedPreference(contInst);
        // Set before initiList runs, so getInstance already returns this activity during the first
        // load.
        instance = this;
        ((Global) getApplication()).getGitHubComponent().inject_club_history(this);
        clubHistoryPresenter = new ClubHistoryPresenter(this, retrofitApiInterface, this);
        createadapter();
        initiList();
    }

    @Override
    public void showWait() {
        rlMain.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    /**
     * Shows the retry panel. The message argument is not displayed; a fixed string resource is
     * shown instead.
     */
    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Appends each page instead of replacing the list, so pages build up. The empty label appears
     * only if nothing has arrived across all pages.
     */
    @Override
    public void response(SerClubHistory info) {
        listinfo.addAll(info.getData());

        clubHistoryAdapter.setData(listinfo);
        if(listinfo.size()==0){
            tvNoitem.setVisibility(View.VISIBLE);
        }else {
            tvNoitem.setVisibility(View.GONE);
        }

        clubHistoryAdapter.notifyDataSetChanged();

        // A page exactly as long as the server's per-page size means more may follow; a shorter
        // page marks the end.
        if (info.getData().size() == info.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
    }

    @Override
    public void onServerFailure(SerClubHistory response) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        clubHistoryPresenter.onDestroy();
        // Clears the static reference only if it still points to this activity, so a newer
        // activity created before this one is destroyed stays reachable.
        if (instance == this) instance = null;
        super.onDestroy();
    }
}
