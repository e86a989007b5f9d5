/*
 * Shows the user's score, a list of score conversions and a paged score history, and lets the user
 * convert points. The activity works with ScoreHistoryPresenter through the ScoreHistoryView
 * callbacks. initi_view asks for page 1 and installs an endless-scroll listener that asks for
 * later pages, Responce fills the lists, and the wait and failure callbacks toggle the loading,
 * retry and no-network panels. current_paging, mHaveMoreDataToLoad and listinfo are shared by
 * these steps and reset together on each reload. A conversion goes through a confirmation dialog
 * and then setScoreConvert, and a successful reply updates the stored wallet and reloads from page
 * 1.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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

import org.greenrobot.eventbus.EventBus;

import garvidor.companyapp.training.BaseModel.Ser_Submit;
import garvidor.companyapp.training.Base_Partion.Main.Activity.EventModel;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History.Adapter.AdapterScoreConvert;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History.Adapter.AdapterScoreHistory;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model.Obj_Score;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model.Ser_Score;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class ActScoreConvertAndHistory extends BaseActivity implements  ScoreHistoryView {

    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.tvScore)
    public TextView tvScore;
    @BindView(R.id.rvListConvert)
    public RecyclerView rvListConvert;
    @BindView(R.id.tvNoitem)
    public TextView tvNoitem;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.AVLoading)
    public View AVLoading;
    @BindView(R.id.tvSubmit)
    public TextView tvSubmit;


    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    private Context contInst;
    /**
     * Holds the page last requested. It starts at 1, is reset to 1 by initi_view and is raised by
     * one for each endless-scroll load. Responce and showWait both read it to tell the first page
     * from later ones.
     */
    private int current_paging = 1;
    private List<Obj_Score> listinfo,listinfoConvert;
    /**
     * True only when the last page came back full, so another page may exist. It also tells
     * Responce whether the history adapter still needs to be attached.
     */
    private boolean mHaveMoreDataToLoad = false;
    private AdapterScoreHistory adapterScoreHistory;
    private AdapterScoreConvert adapterScoreConvert;
    /**
     * Both lists' setup assigns this, but it ends up holding rvList's manager because
     * create_adapter runs last. The endless-scroll listener in initi_view uses it.
     */
    private LinearLayoutManager mLayoutManager;
    private ClsSharedPreference sharedPreference;
    private boolean first_loading = true;
    private Dialog_Custom Dialog_CustomeInst;
    private ScoreHistoryPresenter scoreHistoryPresenter;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.iv_back)
    public void iv_back() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_convert_and_history);
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(this);
        ((Global) getApplication()).getGitHubComponent().inject_scoreConvertAndHistory(this);
        // The presenter takes retrofitApiInterface, so the injection call just above must have
        // filled that field first.
        scoreHistoryPresenter = new ScoreHistoryPresenter(retrofitApiInterface, this);
        create_adapterConvert();
        // create_adapter must follow create_adapterConvert so that mLayoutManager ends as rvList's
        // manager. initi_view then needs both adapters and the presenter ready.
        create_adapter();
        initi_view();
        tv_title.setText(R.string.scores);


    }

    private void create_adapterConvert() {
        adapterScoreConvert = new AdapterScoreConvert(contInst);
        listinfoConvert = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvListConvert.setHasFixedSize(true);
        rvListConvert.setNestedScrollingEnabled(true);
        rvListConvert.setLayoutManager(mLayoutManager);
        adapterScoreConvert.setData(listinfoConvert);
        rvListConvert.setAdapter(adapterScoreConvert);

    }

    /**
     * Prepares rvList but does not attach adapterScoreHistory. Responce attaches it when the first
     * page arrives.
     */
    private void create_adapter() {
        adapterScoreHistory = new AdapterScoreHistory(contInst);
        listinfo = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(true);
        rvList.setLayoutManager(mLayoutManager);

    }

    @OnClick({R.id.rlRetry, R.id.rlNoWifi})
    public void clicktvAll_tryconnection() {
        // Retry and no-network taps restart from page 1 rather than repeating the failed page.
        initi_view();
    }


    public void initi_view() {
        try {

            {
                // Without a network, no request is sent and only the no-network panel is shown.
                // Tapping that panel calls this method again.
                if (Global.NetworkConnection()) {
                    // These are reset before the request so Responce treats the reply as page 1:
                    // it clears the old history, refreshes the conversions and attaches the
                    // adapter.
                    current_paging = 1;
                    mHaveMoreDataToLoad = false;
                    first_loading = true;
                    scoreHistoryPresenter.getScoreHistory(sharedPreference.get_api_token(),sharedPreference.get_uuid(),current_paging,0);
                    // One listener at a time, so a reload does not add a second page counter.
                    rvList.clearOnScrollListeners();
                    rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                        @Override
                        public void onLoadMore(int current_page) {
                            if (mHaveMoreDataToLoad) {
                                current_paging++;
                                scoreHistoryPresenter.getScoreHistory(sharedPreference.get_api_token(),sharedPreference.get_uuid(),current_paging,0);
                            }
                        }
                    });
                }
                else
                    rlNoWifi.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void Responce(Ser_Score response) {
        try {
            // The score is refreshed from every page's reply, not only the first.
            tvScore.setText(response.getScore() + "");
            // Page 1 starts over. Old history rows are dropped, the new total is posted as an
            // update_total_score event and the conversion list is replaced.
            if (current_paging == 1) {
                if (!listinfo.isEmpty())
                    listinfo.clear();
                EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.update_total_score, response.getScore()));
                adapterScoreConvert.setData(response.getConvert_data());
                adapterScoreConvert.notifyDataSetChanged();
            }
            listinfo.addAll(response.getData());
            adapterScoreHistory.setData(listinfo);

            if (listinfo.size() == 0)
                tvNoitem.setVisibility(View.VISIBLE);
            else
                tvNoitem.setVisibility(View.GONE);

            // This is checked before the flag is updated below. On page 1, where initi_view set it
            // false, the adapter is attached to rvList; on later pages it is only notified.
            if(! mHaveMoreDataToLoad)
                rvList.setAdapter(adapterScoreHistory);
            else
                adapterScoreHistory.notifyDataSetChanged();


            // A full page suggests more may follow. For example, with perPage 10 a page of 10 rows
            // enables the next load, while a page of 7 ends paging.
            if (response.getData().size() == response.getMeta().getPerPage())
                mHaveMoreDataToLoad = true;
            else
                mHaveMoreDataToLoad = false;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void ResponceConvert(Ser_Submit response) {
        // On success the stored wallet is updated and the whole screen reloads from page 1, so the
        // score and history reflect the conversion. On failure only the server's message is shown.
        if (response.isStatus()) {
            sharedPreference.setWallet(response.getWallet());
            Toast.makeText(contInst, "" + response.getMessage(), Toast.LENGTH_SHORT).show();
            initi_view();
        } else {
            Toast.makeText(contInst, "" + response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // Page 1 covers the screen with rlLoading. Later pages show only the small pv_loadingbt
        // loader, so rows already loaded stay visible.
        if (current_paging == 1) {
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void showWaitConvert() {
        // The submit label is made INVISIBLE rather than GONE, so it keeps its space while
        // AVLoading shows.
        AVLoading.setVisibility(View.VISIBLE);
        tvSubmit.setVisibility(View.INVISIBLE);

    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);

    }

    @Override
    public void removeWaitConvert() {
        tvSubmit.setVisibility(View.VISIBLE);
        AVLoading.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // current_paging is left as it was and rlRetry is shown. Tapping rlRetry reloads from page
        // 1.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Score response) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);

    }

    @Override
    public void onFailureConvert(String appErrorMessage) {
        // Conversion failures only show a toast and leave the lists and retry panel as they are.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailureConvert(Ser_Submit response) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.tvSubmit)
    public void tvSubmit() {
        // A value of 0 or less means nothing is selected. Otherwise the value is the chosen
        // conversion's id, sent as convert_id.
        int value = adapterScoreConvert.getSelectedItem();
        if (value > 0) {
            showDialogConfirm(value);
        } else {
            Toast.makeText(contInst, "ابتدا تبدیل خود را انتخاب نمایید", Toast.LENGTH_SHORT).show();
        }
    }

    private void showDialogConfirm(int value) {
        // The confirm lambda captures value, so the id checked in tvSubmit is the one converted.
        // The dialog is kept in a field so both handlers can dismiss it.
        Dialog_CustomeInst = new Dialog_Custom(contInst, view -> dismissAndConvert(value, view), view -> dismissDialog(view));
        Dialog_CustomeInst.setMessag("آیا از این تبدیل امتیاز اطمینان دارید؟");
        Dialog_CustomeInst.setOkText("بله٬تبدیل کن");
        Dialog_CustomeInst.setTitle("تبدیل امتیاز");
        Dialog_CustomeInst.setCancelText("انصراف");
        Dialog_CustomeInst.show();
    }

    private void dismissDialog(View view) {
        Dialog_CustomeInst.dismiss();

    }

    private void dismissAndConvert(int value, View view) {
        Dialog_CustomeInst.dismiss();
        // The dialog is closed before the conversion request is sent with the stored api token and
        // uuid.
        scoreHistoryPresenter.setScoreConvert(sharedPreference.get_api_token(),sharedPreference.get_uuid(),value,0);

    }
}
