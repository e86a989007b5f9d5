/*
 * Shows one score list in a RecyclerView inside a fragment, with loading, no-network, retry and
 * empty states. onCreateView binds the views and builds a ScoreListPresenter with this fragment as
 * its view. It then starts the first load, after which the presenter calls showWait, removeWait
 * and one of Responce, onFailure or onServerFailure on the main thread. load is the one step a
 * subclass swaps to pick which list the presenter asks for.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List.Fragment.best;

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

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List.Adapter.AdapterScoreList;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List.ScoreListPresenter;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List.ScoreListView;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model.Ser_Score;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * The users with the highest scores, each with their score.
 */
public class Frg_Best_Seller extends Fragment implements ScoreListView {
    public RecyclerView rvList;
    public TextView tvNoitem;
    public RelativeLayout rlLoading, rlNoWifi, rlRetry;
    private Context contInst;
    private ClsSharedPreference sharedPreference;
    /**
     * Protected so a subclass's load can reach it; it is created in onCreateView, so load must not
     * run before that.
     */
    protected ScoreListPresenter scoreListPresenter;
    /**
     * Built once per view; each response replaces its data rather than adding to it.
     */
    private AdapterScoreList adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        rvList = view.findViewById(R.id.rvList);
        tvNoitem = view.findViewById(R.id.tvNoitem);
        rlLoading = view.findViewById(R.id.rlLoading);
        rlNoWifi = view.findViewById(R.id.rlNoWifi);
        rlRetry = view.findViewById(R.id.rlRetry);
        // Both the no-network and the retry panels reload through initiList, which checks the
        // network again before asking.
        view.findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> initiList());
        view.findViewById(R.id.tvRetry).setOnClickListener(v -> initiList());
        // The hosting activity; the preferences, network check, adapter and toasts all use it.
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        // Must exist before initiList runs below, since load goes straight to it.
        scoreListPresenter = new ScoreListPresenter(((Global) getActivity().getApplication()).getGitHubComponent().retrofitApiInterface(), this);
        adapter = new AdapterScoreList(contInst);
        rvList.setLayoutManager(new LinearLayoutManager(contInst));
        initiList();
        return view;
    }

    /**
     * Loads the list again; it does nothing before the view is made.
     */
    public void initiList() {
        // rvList is set only in onCreateView, so a call before then returns without touching the
        // still-null panels.
        if (rvList == null) return;
        // Without a connection, only rlNoWifi is shown and no request goes out; showWait, which
        // would hide that panel, is not called.
        if (Global.NetworkConnection(contInst)) {
            load(sharedPreference.get_api_token(), sharedPreference.get_uuid());
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks for the users this tab lists.
     */
    protected void load(String api_token, String uuid) {
        scoreListPresenter.getBestSellers(api_token, uuid);
    }

    @Override
    public void Responce(Ser_Score response) {
        // The whole list is handed over and the adapter is set again, so a reload replaces the
        // rows instead of appending them.
        adapter.setData(response.getData());
        rvList.setAdapter(adapter);
        // An empty list shows tvNoitem over the empty RecyclerView, and a non-empty one hides it.
        tvNoitem.setVisibility(response.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showWait() {
        // Hiding the no-network and retry panels here clears them as soon as a retry click starts
        // a request.
        rlLoading.setVisibility(View.VISIBLE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void removeWait() {
        // Only the loading panel is hidden; the retry panel is left to onFailure and
        // onServerFailure.
        rlLoading.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // appErrorMessage is not shown; the toast is a fixed string, and rlRetry lets the user run
        // initiList again.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Score response) {
        // Reached for any HTTP code other than 200; the body is not read.
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }
}
