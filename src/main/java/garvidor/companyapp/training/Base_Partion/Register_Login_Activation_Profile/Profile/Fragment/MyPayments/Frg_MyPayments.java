package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments;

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

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments.Model.Obj_Payment;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments.Model.Ser_Payment;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * The user's payments, page by page: what each was for, its amount, its date and whether it was paid.
 */
public class Frg_MyPayments extends Fragment implements MyPaymentsView {
    public RecyclerView rvList;
    public TextView tvNoitem;
    public RelativeLayout rlLoading, rlNoWifi, rlRetry;
    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private MyPaymentsPresenter listPresenter;
    private Adapter_MyPayments adapter;
    private List<Obj_Payment> listinfo;
    private LinearLayoutManager mLayoutManager;
    private int current_paging = 1;
    private boolean mHaveMoreDataToLoad = false;
    private boolean loadData = false;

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
        view.findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> initiList());
        view.findViewById(R.id.tvRetry).setOnClickListener(v -> initiList());
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        listPresenter = new MyPaymentsPresenter(((Global) getActivity().getApplication()).getGitHubComponent().retrofitApiInterface(), this);
        adapter = new Adapter_MyPayments(contInst);
        mLayoutManager = new LinearLayoutManager(contInst);
        rvList.setLayoutManager(mLayoutManager);
        if (loadData) initiList();
        return view;
    }

    /**
     * Restarts from page 1; a further page is asked for only after a full one.
     */
    public void initiList() {
        if (Global.NetworkConnection(contInst)) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            listinfo = new ArrayList<>();
            listPresenter.getList(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 1);
            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    if (mHaveMoreDataToLoad) {
                        mHaveMoreDataToLoad = false;
                        current_paging++;
                        listPresenter.getList(sharedPreference.get_api_token(), sharedPreference.get_uuid(), current_paging);
                    }
                }
            });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void Response(Ser_Payment response) {
        listinfo.addAll(response.getData());
        adapter.setData(listinfo);
        tvNoitem.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
        if (current_paging == 1) rvList.setAdapter(adapter);
        else adapter.notifyDataSetChanged();
        mHaveMoreDataToLoad = response.getData().size() == response.getMeta().getPerPage();
    }

    @Override
    public void showWait() {
        rlLoading.setVisibility(current_paging == 1 ? View.VISIBLE : View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Payment response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        if (listPresenter != null) listPresenter.onDestroy();
        super.onDestroy();
    }
}
