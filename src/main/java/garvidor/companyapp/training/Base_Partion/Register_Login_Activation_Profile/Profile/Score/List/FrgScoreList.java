/*
 * Shows the user's score total and a single list of score entries. The list is loaded through
 * ScoreListPresenter and returned through the ScoreListView callbacks. initi_view resets state and
 * requests page 1; Responce fills listinfo from the response's data list, updates the total and
 * the empty message, and attaches the adapter. No scroll listener is installed and no other page
 * number is ever sent, so current_paging stays at 1. showWait, removeWait and the failure
 * callbacks toggle the loading, no-network and retry panels, and the retry buttons run initi_view
 * again.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.Base_Partion.Main.Activity.EventModel;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History.ActScoreConvertAndHistory;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List.Adapter.AdapterScoreList;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model.Obj_Score;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model.Ser_Score;
import garvidor.companyapp.training.Component.BaseFragment;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class FrgScoreList extends BaseFragment implements ScoreListView {

    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.tvNoitem)
    public  TextView tvNoitem;
    @BindView(R.id.tvScore)
    public  TextView tvScore;
    /**
     * Attached to rvList on each response rather than in create_adapter.
     */
    private AdapterScoreList adapterScoreList;
    @Inject
    public RetrofitApiInterface retrofitInterface;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    private View view;
    /**
     * Entries shown by the adapter; replaced with an empty list on every reload.
     */
    private List<Obj_Score> listinfo;
    private Context contInst;
    private int current_paging = 1;
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading = true;
    private LinearLayoutManager mLayoutManager;
    private ClsSharedPreference sharedPreference;
    private ScoreListPresenter scoreListPresenter;


    /**
     * Needs rvList bound, so it runs after ButterKnife.bind in onCreateView.
     */
    private void create_adapter() {
        adapterScoreList = new AdapterScoreList(contInst);
        listinfo = new ArrayList<>();


        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(true);
        rvList.setLayoutManager(mLayoutManager);


    }


    /**
     * Example: a response with 6 entries leaves listinfo at 6 and hides tvNoitem, while one with
     * none shows tvNoitem. Any exception is printed and the screen is left unchanged.
     */
    @Override
    public void Responce(Ser_Score score) {
        try {
            // current_paging is always 1 in this class, so every response takes this branch and
            // updates the total text.
            if (current_paging == 1) {
                if (!listinfo.isEmpty()) {
                    listinfo.clear();
                    adapterScoreList.notifyDataSetChanged();
                }


                tvScore.setText(score.getScore()+"");
            }



            // Entries come from the response's getData list; a null list makes addAll throw, which
            // lands in the catch below.
            listinfo.addAll(score.getData());
            adapterScoreList.setData(listinfo);
            if (listinfo.size() == 0)
                tvNoitem.setVisibility(View.VISIBLE);
            else
                tvNoitem.setVisibility(View.GONE);

            // Runs on every response, re-attaching the same adapter so it rebuilds from listinfo.
            rvList.setAdapter(adapterScoreList);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Both buttons reload from page 1 through initi_view.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void clicktvAll_tryconnection() {
        initi_view();
    }



    @OnClick(R.id.cvChangeScoreToWallet)
    public void cvChangeScoreToWallet(){
        startActivity(new Intent(contInst, ActScoreConvertAndHistory.class));

    }


    /**
     * Offline, nothing is requested; only the no-network panel is shown. Online, state is cleared
     * before the request, so Responce starts from an empty list.
     */
    public void initi_view() {
        try {
            if (Global.NetworkConnection()) {
                current_paging = 1;
                mHaveMoreDataToLoad = false;
                first_loading = true;

                listinfo = new ArrayList<>();
                scoreListPresenter.getScoreList(sharedPreference.get_api_token(),sharedPreference.get_uuid(),1,0);



            } else
                rlNoWifi.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters: views are bound before create_adapter uses rvList, and injection fills
     * retrofitInterface before the presenter is built with it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_score_list, container, false);
        ButterKnife.bind(this, view);
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(getActivity());

        ((Global) getActivity().getApplication()).getGitHubComponent().inject_scoreList(this);
        scoreListPresenter = new ScoreListPresenter(retrofitInterface, this);

        create_adapter();
        initi_view();

        return view;
    }

    /**
     * The message argument is not displayed; a fixed server-error text is shown along with the
     * retry panel.
     */
    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Updates the total from an event without reloading the list; the event's object must be an
     * Integer, since it is cast and unboxed to int.
     */
    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if (event instanceof EventModel) {

            EventModel model = ((EventModel) event);

            if (model.getType() == EventModel.TYPE_MODEL.update_total_score) {
                //get total score from event
                int update_total_score = (int) model.getObject();
                tvScore.setText(update_total_score+"");



            }
        }
    }

    /**
     * Same handling as onFailure with a different message; the response body is ignored.
     */
    @Override
    public void onServerFailure(Ser_Score score) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Hides every status panel and both spinners.
     */
    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    /**
     * Since current_paging never leaves 1 here, rlLoading is the spinner shown and pv_loadingbt
     * stays hidden.
     */
    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);

        if (current_paging == 1) {
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);

        }
    }


}
