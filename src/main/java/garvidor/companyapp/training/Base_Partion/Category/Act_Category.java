/*
 * A screen that shows a paged, two-column list of categories and hands the network work to
 * CategoryPresenter, which calls back into it through the CategoryView and UnauthorizedView
 * methods. onCreate reads the intent extras, injects the API, builds the adapter and then starts
 * the first load; scrolling near the end asks for the next page while the last page came back
 * full. Each response is appended to one shared list, and the paging fields decide which loading
 * panel shows and whether the adapter is attached or only refreshed. Any 401 or logout result
 * clears the stored session and restarts at Splash with a cleared task.
 */
package garvidor.companyapp.training.Base_Partion.Category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Category_list;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_Category extends AppCompatActivity implements CategoryView , UnauthorizedView {

    private Context contInst;
    private CategoryPresenter categoryPresenter;

    /**
     * Page number of the latest request; 1 makes showWait use the full-screen loader, any higher
     * page the small bottom progress view.
     */
    private int current_paging=1;
    private boolean first_loading=true;

    /**
     * True only when the latest page held exactly the server's per-page count, which is what lets
     * the scroll listener ask for another page.
     */
    private boolean mHaveMoreDataToLoad=false;

    private List<Obj_Category> listinfo;
    private Adapter_Category_list adapter;
    private Global.RtlGridLayoutManager mLayoutManager;
    /**
     * Both come from intent extras and are set to "" when absent, so the presenter can call equals
     * on action without a null check.
     */
    private String uuid,action;

    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    @BindView(R.id.rlMain)
    public RelativeLayout rlMain;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.tvNoitem)
    public TextView tvNoitem;

    @Inject
    public RetrofitApiInterface retrofitApi;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    private ClsSharedPreference sharedPreference;

    /**
     * Only the layout manager is attached here; the adapter is attached in Response once the first
     * page arrives, and the scroll listener in initi_list needs mLayoutManager to exist first.
     */
    private void create_adapter() {
        adapter = new Adapter_Category_list(contInst,"category",action);
        listinfo = new ArrayList<>();
        mLayoutManager = new Global.RtlGridLayoutManager(contInst, 2 , RecyclerView.VERTICAL , false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(true);
        rvList.setLayoutManager(mLayoutManager);
    }

    /**
     * Without a connection nothing is requested and the no-Wi-Fi panel is shown, whose retry
     * buttons call back into this method.
     */
    private void initi_list() {
        if (Global.NetworkConnection(contInst)) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            // A reload starts a new list, and its one scroll listener replaces the earlier ones.
            listinfo = new ArrayList<>();
            categoryPresenter.Get_List(1, uuid,0,action);
            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // Each extra page is requested only after a full page has come back, so a
                    // short page ends the paging.
                    if (mHaveMoreDataToLoad) {
                        current_paging++;
                        categoryPresenter.Get_List(current_paging, uuid,0,action);
                    }
                }
            });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.ivBack)
    public void Back() {
        finish();
    }
    @OnClick({R.id.tvTryAgin,R.id.tvNoConnection})
    public void tvAll_tryconnection() {
        initi_list();
    }

    /**
     * A finished logout request ends the local session the same way as both logout failures below:
     * prefs cleared, Splash started with a new cleared task.
     */
    @Override
    public void Responce_logout(Ser_Status_Change serStatusChange) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Each call appends one page, so listinfo grows across pages until initi_list replaces it.
     */
    @Override
    public void Response(Ser_Category response) {

        listinfo.addAll(response.getData());
        adapter.setData(listinfo);

        if (listinfo.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
        } else {
            tvNoitem.setVisibility(View.GONE);
        }

        // The flag still holds the previous page's result here. For example, page 1 returns 30 of
        // 30: the flag is false, so the adapter is attached, then it becomes true. Page 2 returns
        // 12: the flag is true, so the adapter is only notified, then it becomes false.
        if (!mHaveMoreDataToLoad) {
            rvList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // A page as large as meta's perPage is taken to mean more may follow; a shorter page ends
        // paging.
        if (response.getData().size() == response.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else mHaveMoreDataToLoad = false;
    }

    @Override
    public void SetLogOut() {
        // The uuid and token are read before logoutUser clears them, so the logout request is
        // started first.
        categoryPresenter.Logout(sharedPreference.get_uuid(),sharedPreference.get_api_token(), Global.getDeviceId(contInst),Global.getMacAddr(),0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    /**
     * Wraps the base context with ViewPump so views inflated by this activity go through its
     * inflation pipeline.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        contInst = Act_Category.this;
        ButterKnife.bind(Act_Category.this);
        sharedPreference = new ClsSharedPreference(contInst);
        tv_title.setText(R.string.handle);
        uuid = getIntent().getStringExtra("product_uuid");
        if(uuid==null){uuid="";  }
        action = getIntent().getStringExtra("action");
        if(action==null){action="";  }

        ((Global)getApplication()).getGitHubComponent().inject_category(this);
        categoryPresenter = new CategoryPresenter(retrofitApi, this, this);

        // create_adapter must come first, because initi_list hands mLayoutManager to the scroll
        // listener.
        create_adapter();
        initi_list();
    }

    /**
     * Hides the no-Wi-Fi and retry panels before every request.
     */
    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        if (current_paging == 1) {
            rlMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            rlMain.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    /**
     * Items already shown stay in place; the retry panel's buttons reload from page 1.
     */
    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_Category response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    /**
     * Disposing the presenter's subscriptions here drops any response that arrives after the
     * screen is gone.
     */
    @Override
    public void onDestroy() {
        categoryPresenter.onDestroy();
        super.onDestroy();
    }
}
