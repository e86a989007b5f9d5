/*
 * Shows the user's score total and a paged list of score entries. Pages are fetched through
 * ScoreListPresenter, and results come back through the ScoreListView callbacks. initi_view starts
 * or restarts at page 1 and installs a scroll listener. When the list nears its end and the last
 * response filled a whole page, that listener bumps current_paging and requests the next page.
 * Responce appends each page to listinfo, which the adapter displays, and decides whether another
 * page exists. showWait, removeWait and the two failure callbacks toggle the loading, no-network
 * and retry panels, and the retry buttons simply call initi_view again.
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
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class FrgHistoryList extends BaseFragment implements ScoreListView {
    @BindView(R.id.cvHistory)
    public  View cvHistory;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.tvNoitem)
    public  TextView tvNoitem;
    @BindView(R.id.tvScore)
    public  TextView tvScore;
    /**
     * Attached to rvList only when a response arrives, not in create_adapter, so the list has no
     * adapter until the first page loads.
     */
    private AdapterScoreList adapterScoreHelper;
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
     * All entries loaded so far across pages; replaced by a fresh list on every reload and
     * appended to by Responce.
     */
    private List<Obj_Score> listinfo;
    private Context contInst;
    /**
     * Page number of the most recent request; 1 means a fresh load, which Responce and showWait
     * use to choose between resetting the list and appending to it.
     */
    private int current_paging = 1;
    /**
     * True only when the last page returned exactly perPage items; it gates the scroll listener's
     * next-page request and tells Responce to refresh the adapter instead of attaching it.
     */
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading = true;
    /**
     * Passed to the endless-scroll listener in initi_view, so it must exist before initi_view
     * runs.
     */
    private LinearLayoutManager mLayoutManager;
    private ClsSharedPreference sharedPreference;
    private ScoreListPresenter scoreListPresenter;


    /**
     * Builds the adapter, the empty list and the vertical layout manager; rvList must already be
     * bound, so this runs after ButterKnife.bind.
     */
    private void create_adapter() {
        adapterScoreHelper = new AdapterScoreList(contInst);
        listinfo = new ArrayList<>();


        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(true);
        rvList.setLayoutManager(mLayoutManager);


    }


    /**
     * Merges one page of results. Example with perPage 10: page 1 returns 10 items, so listinfo
     * holds 10, the adapter is attached and more data is flagged. Scrolling then fetches page 2,
     * which returns 4, giving 14 items and clearing the flag so no page 3 is requested. Any
     * exception here, such as a null list in the response, is printed and the view is left as it
     * was.
     */
    @Override
    public void Responce(Ser_Score score) {
        try {
            // Only the first page resets the list and sets the total score text; later pages only
            // append.
            if (current_paging == 1) {
                if (!listinfo.isEmpty()) {
                    listinfo.clear();
                    adapterScoreHelper.notifyDataSetChanged();
                }


                tvScore.setText(score.getScore()+"");
                // The adapter briefly holds the raw first-page list, then is pointed at listinfo
                // below once the page has been appended.
                adapterScoreHelper.setData(score.getHelper());
                adapterScoreHelper.notifyDataSetChanged();
            }
            listinfo.addAll(score.getHelper());
            adapterScoreHelper.setData(listinfo);
            // The no-item message appears only when no page so far has returned any entry.
            if (listinfo.size() == 0)
                tvNoitem.setVisibility(View.VISIBLE);
            else
                tvNoitem.setVisibility(View.GONE);

            // The flag still holds the previous response's value here. It is false after a reload,
            // so the adapter is attached; for a later page it is true, so the already attached
            // adapter is just refreshed.
            if (!mHaveMoreDataToLoad) {
                rvList.setAdapter(adapterScoreHelper);
            } else {
                adapterScoreHelper.notifyDataSetChanged();
            }

            //***if the history page is full please load the next one
            if (score.getHelper().size() == score.getMeta().getPerPage())
                mHaveMoreDataToLoad = true;
            else
                mHaveMoreDataToLoad = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Both the no-network and retry buttons restart from page 1 through initi_view, discarding
     * pages already loaded.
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
     * Offline, only the no-network panel is shown and nothing is reset or requested. Online, the
     * paging state is reset before the first-page request so that Responce and showWait see page
     * 1.
     */
    public void initi_view() {
        try {
            if (Global.NetworkConnection()) {
                current_paging = 1;
                mHaveMoreDataToLoad = false;
                first_loading = true;

                listinfo = new ArrayList<>();
                // Page 1 is requested directly rather than through the scroll listener; the last
                // argument is 0 in both requests in this class.
                scoreListPresenter.getScoreList(sharedPreference.get_api_token(),sharedPreference.get_uuid(),1,0);

                // One listener at a time, so a reload does not add a second page counter.
                rvList.clearOnScrollListeners();
                rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                    @Override
                    public void onLoadMore(int current_page) {
                        // The page number the listener passes in is ignored; current_paging is the
                        // single counter sent to the server, and nothing is fetched unless the
                        // previous response filled a whole page.
                        if (mHaveMoreDataToLoad) {

                            //***when load data please add one page and call score list load
                            current_paging++;

                            scoreListPresenter.getScoreList(sharedPreference.get_api_token(),sharedPreference.get_uuid(),current_paging,0);
                        }


                    }
                });
            } else
                rlNoWifi.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters: views are bound before create_adapter touches rvList, and injection fills
     * retrofitInterface before the presenter is built with it. create_adapter also runs before
     * initi_view, because the scroll listener needs mLayoutManager.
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
     * The message argument is not displayed; a fixed server-error text is used, and the retry
     * panel offers a reload from page 1.
     */
    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Lets another screen push a new total without refetching the list; the event's object must be
     * an Integer, since it is cast and unboxed to int.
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
     * Hides every status panel and both spinners, whichever one showWait chose.
     */
    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    /**
     * Page 1 covers the screen with rlLoading; a later page shows only the small pv_loadingbt, so
     * the entries already loaded stay visible.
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
