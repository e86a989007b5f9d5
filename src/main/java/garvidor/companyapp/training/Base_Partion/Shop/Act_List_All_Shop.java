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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import garvidor.companyapp.training.BaseModel.EventModel;
import garvidor.companyapp.training.Base_Partion.Shop.Adapter.Adapter_Product;
import garvidor.companyapp.training.Base_Partion.Shop.Model.Obj_Product;
import garvidor.companyapp.training.Base_Partion.Shop.Model.Ser_Product;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * The shop's products, page by page: those of the "category_uuid" extra, or all of them. It
 * finishes when the basket announces a new shop list.
 */
public class Act_List_All_Shop extends AppCompatActivity implements ProductListView {

    public RecyclerView rvList;
    public RelativeLayout rlLoading, rlNoWifi, rlRetry;
    public TextView tvNoitem, tv_title;
    public ProgressView pv_loadingbt;
    private Context contInst;
    private ProductListPresenter productListPresenter;
    private Adapter_Product adapter;
    private List<Obj_Product> listinfo;
    private LinearLayoutManager mLayoutManager;
    private int current_paging = 1;
    private boolean mHaveMoreDataToLoad = false;
    private String category_uuid;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        contInst = this;
        _bindViews();
        tv_title.setText("فروشگاه");
        category_uuid = getIntent().getStringExtra("category_uuid");
        if (category_uuid == null) category_uuid = "";
        // Registered for the whole life of the screen, since the basket posts while it is stopped.
        EventBus.getDefault().register(this);
        productListPresenter = new ProductListPresenter(((Global) getApplication()).getGitHubComponent().retrofitApiInterface(), this);
        adapter = new Adapter_Product(contInst, true);
        mLayoutManager = new LinearLayoutManager(contInst);
        rvList.setLayoutManager(mLayoutManager);
        initiList();
    }

    private void _bindViews() {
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
    }

    /**
     * Restarts from page 1; a further page is asked for only after a full one.
     */
    public void initiList() {
        if (Global.NetworkConnection(contInst)) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            listinfo = new ArrayList<>();
            productListPresenter.getProducts(1, category_uuid);
            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    if (mHaveMoreDataToLoad) {
                        mHaveMoreDataToLoad = false;
                        current_paging++;
                        productListPresenter.getProducts(current_paging, category_uuid);
                    }
                }
            });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        if (event.getType() == EventModel.TYPE_MODEL.finish_Act_List_All_Shop) finish();
    }

    @Override
    public void Response(Ser_Product response) {
        listinfo.addAll(response.getData());
        adapter.setData(listinfo);
        tvNoitem.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
        if (current_paging == 1) rvList.setAdapter(adapter);
        else adapter.notifyDataSetChanged();
        mHaveMoreDataToLoad = response.getData().size() == response.getMeta().getPerPage();
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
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
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Product response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        productListPresenter.onDestroy();
        super.onDestroy();
    }
}
