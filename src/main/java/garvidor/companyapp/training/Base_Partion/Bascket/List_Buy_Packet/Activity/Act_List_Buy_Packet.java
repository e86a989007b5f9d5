/*
 * Shows the shopping basket kept in the local database and checks it with the server before
 * checkout. getData reloads the rows into the adapter on create and on every resume, and updates
 * the stored basket count and the empty-state views. checkList resets each item's status to 1,
 * builds the request JSON with makeJsonArrayCheck and sends it through the presenter.
 * Get_CheckPacket_Response marks and deletes every item the server rejects, and opens
 * Act_CompeleteInfo with the same JSON only when none was rejected. Static weak references let
 * showEmptyBasketState reach two views without an instance.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import garvidor.companyapp.training.BaseModel.EventModel;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Activity.Act_CompeleteInfo;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Adapter.Adapter_Basket_list1;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Ser_Check_BascketList;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_BascketList_Offline;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_List_Buy_Packet extends AppCompatActivity implements Act_List_Buy_PacketView, UnauthorizedView {



    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.rlMain)
    public RelativeLayout rlMain;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.tv_title)
    public TextView tv_title_toolbar;
    /**
     * The fields are static so the static showEmptyBasketState can reach the views. They are weak
     * so they do not hold a destroyed activity's views, and onDestroy clears them as well.
     */
    private static WeakReference<CustomTextView> tvNotItemRef;
    private static WeakReference<LinearLayout> llTvPayRef;
    @BindView(R.id.ll_bottom)
    public LinearLayout ll_bottom ;

    @BindView(R.id.tv_price)
    public CustomTextView tv_price ;
    @BindView(R.id.tv_pay)
    public CustomTextView tv_pay ;
    private Adapter_Basket_list1 adapter;
    /**
     * This class never changes it, so showWait always takes its first branch: a full-screen loader
     * with rlMain hidden.
     */
    private int current_paging =1;
    private LinearLayoutManager mLayoutManager;
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading =true;
    private Act_List_Buy_PacketPresenter act_list_buy_packetPresenter;
    private Context contInst;


    @BindView(R.id.loading_finalbasket)
    public AVLoadingIndicatorView loading_finalbasket ;



    private LinearLayoutManager lManager;
    private Number_Formater_Aln number_aln=new Number_Formater_Aln();
    private ClsSharedPreference sharedPreference;
    private DbAdapter dbAdapter;
    private List<Obj_BascketList_Offline> listinfo;
    /**
     * Holds the JSON last sent by checkList. Get_CheckPacket_Response forwards this exact text to
     * Act_CompeleteInfo, so it is set before the request goes out.
     */
    private JSONArray attrData;
    /**
     * Set when the latest check response rejected at least one item; it decides whether checkout
     * may continue.
     */
    private boolean checkListError=false;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its interceptors apply to the views this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Both retry buttons repeat the whole server check; they do not reload the local list.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void clicktvAll_tryconnection(){
        checkList();
    }


    @OnClick(R.id.iv_back)
    public void iv_back(){
        finish();
    }


    @OnClick(R.id.tv_add)
    public void tv_add(View view){
        // Posts the two finish events before starting a new Act_List_All_Shop and closing the
        // basket.
        EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.finish_Act_ShopProductSingle,null));
        EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.finish_Act_List_All_Shop,null));
        Intent intent = new Intent(contInst, Act_List_All_Shop.class);
        startActivity(intent);
        finish();
    }





    @OnClick(R.id.tv_add_bascket)
    public void tv_add_bascket(){
        checkList();
    }

    @Inject
    public RetrofitApiInterface retrofitApi;

    /**
     * The adapter is attached to rvList later, in getData, after it has data.
     */
    public void CreateAdapter(){
        adapter = new Adapter_Basket_list1(contInst);
        lManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(lManager);
        rvList.setNestedScrollingEnabled(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_buy_packet);
        contInst = this;
        ButterKnife.bind(this);
        // Taken after ButterKnife.bind; getTvNotItem and getLlTvPay return null once onDestroy has
        // cleared these references.
        tvNotItemRef=new WeakReference<>(findViewById(R.id.tvNoitem));
        llTvPayRef=new WeakReference<>(findViewById(R.id.ll_tv_pay));
        tv_title_toolbar.setText("سبد خرید");
        CreateAdapter();
        dbAdapter=new DbAdapter(contInst);
        sharedPreference=new ClsSharedPreference(contInst);

        ((Global) getApplication()).getGitHubComponent().inject_packet_list(this);
        act_list_buy_packetPresenter = new Act_List_Buy_PacketPresenter(retrofitApi, this, this);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        // onResume calls getData as well, so the database is read again each time the screen comes
        // back into view.
        getData();

    }
    /**
     * Builds one entry per item: shopProduct_uuid, the attribute_uuid of each object in the item's
     * attributes JSON, and count. An item whose attributes fail to parse keeps its entry, with the
     * uuid alone, so every position still matches its item.
     */
    private JSONArray makeJsonArrayCheck(List<Obj_BascketList_Offline> array)
    {
        JSONArray jsonArray=new JSONArray();

        for(int i=0 ; i<array.size();i++)
        {
            JSONObject jobjAdv = new JSONObject();
            try {
                jobjAdv.put("shopProduct_uuid" ,array.get(i).getUuid());
                List<String> attruuid=new ArrayList<>();
                JSONArray attributes=new JSONArray(array.get(i).getAttributes());
                for(int j=0 ; j<attributes.length();j++)
                {
                    attruuid.add(attributes.getJSONObject(j).getString("attribute_uuid"));
                }
                // For an item with uuid "a1", attributes [{"attribute_uuid":"x"}] and count 2, the
                // entry is {"shopProduct_uuid":"a1","attributes_uuid":["x"],"count":2}.
                jobjAdv.put("attributes_uuid" ,new JSONArray(attruuid));
                jobjAdv.put("count" , array.get(i).getCount());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jobjAdv);
        }
        return jsonArray;

    }

    @Override
    public void onFailure(String t) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    private void getData()
    {
        // Either view may be null if its reference was cleared, so each use is guarded.
        TextView tvNotItem = getTvNotItem();
        LinearLayout llTvPay = getLlTvPay();
        if (tvNotItem != null) {
            tvNotItem.setVisibility(View.GONE);
        }

        dbAdapter.open();
        listinfo=new ArrayList<>();
        // A new list is built on each call; Get_CheckPacket_Response later reads listinfo by
        // position, in the same order the rows were sent.
        listinfo.addAll(dbAdapter.SELECT_ITEM_BASCKETLIST());
        dbAdapter.close();
        adapter.setData(listinfo);
        if (adapter.getData().isEmpty()&& tvNotItem!=null) {
            tvNotItem.setVisibility(View.VISIBLE);
            tvNotItem.setText("سبد خرید شما خالیست");
        }
        // The stored count follows the number of rows just read, including zero for an empty
        // basket.
        sharedPreference.setcount_paket(listinfo.size());
        rvList.setAdapter(adapter);
        // For an empty basket, the pay bar is hidden and the empty message is shown.
        if(listinfo.isEmpty())
        {
            if (tvNotItem != null) {
                tvNotItem.setVisibility(View.VISIBLE);
                tvNotItem.setText("سبد خرید شما خالیست");
            }
            if (llTvPay != null) {
                llTvPay.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Needs no instance; a view whose weak reference is null or already collected is simply
     * skipped.
     */
    public static void showEmptyBasketState() {
        TextView tvNotItem = getTvNotItem();
        LinearLayout llTvPay = getLlTvPay();
        if (tvNotItem != null) {
            tvNotItem.setVisibility(View.VISIBLE);
            tvNotItem.setText("سبد خرید شما خالیست");
        }
        if (llTvPay != null) {
            llTvPay.setVisibility(View.GONE);
        }
    }

    private static CustomTextView getTvNotItem() {
        return tvNotItemRef == null ? null : tvNotItemRef.get();
    }

    private static LinearLayout getLlTvPay() {
        return llTvPayRef == null ? null : llTvPayRef.get();
    }

    /**
     * Response entries are matched to listinfo by index, so entry i must describe the i-th item
     * sent. Status 0 means rejected: the item is marked, the list is redrawn and its row is
     * deleted by product uuid. listinfo itself is not shrunk, so with 3 items rejected at i=0 and
     * i=2 the stored count becomes 3-1=2 and then 3-2=1.
     */
    @Override
    public void Get_CheckPacket_Response(Ser_Check_BascketList ser_checkPacket) {
        // Reset on each response, so an earlier rejection does not block a later check in which
        // every item passes.
        checkListError=false;
        int rejected=0;
        for(int i=0 ; i<ser_checkPacket.getData().size() ;i++)
        {
            if(ser_checkPacket.getData().get(i).getStatus()==0)
            {
                listinfo.get(i).setStatus(0);
                adapter.notifyDataSetChanged();
                dbAdapter.open();
                dbAdapter.DELETE_BYPRODUCT_UUID_BASCKETLIST(listinfo.get(i).getUuid());
                dbAdapter.close();
                sharedPreference.setcount_paket(listinfo.size()-(++rejected));
                checkListError=true;
            }
        }

        // When an item is rejected, the user stays on this screen, with the marked items still
        // listed until the next reload.
        if(checkListError==false) {
            Intent intent=new Intent(contInst, Act_CompeleteInfo.class);
            intent.putExtra("packetList_data",attrData.toString());
            startActivity(intent);
        }

    }


    @Override
    public void showWait() {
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
        rlMain.setVisibility(View.VISIBLE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    /**
     * All three logout callbacks do the same thing: clear the session and restart the task at
     * Splash.
     */
    @Override
    public void onFailure_logout(String t) {
        sharedPreference.logoutUser();
        Intent intent=new Intent(contInst,Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst,"خارج شدید",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Responce_logout(Ser_Status_Change serStatusChange) {
        sharedPreference.logoutUser();
        Intent intent=new Intent(contInst,Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst,"خارج شدید",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change serStatusChange) {
        sharedPreference.logoutUser();
        Intent intent=new Intent(contInst,Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst,"خارج شدید",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void showWait_logout() {

    }

    /**
     * Setting every status back to 1 first clears the marks left by an earlier check before the
     * new request is built. When there is no network, only rlNoWifi is shown and no request is
     * sent.
     */
    public void checkList()
    {
        for (int k=0 ;k<adapter.getData().size() ;k++)
        {
            adapter.getData().get(k).setStatus(1);
        }
        // Built from the adapter's current data, so its order matches the index-based matching in
        // Get_CheckPacket_Response.
        attrData=makeJsonArrayCheck(adapter.getData());

        if(Global.NetworkConnection(contInst)) {
            act_list_buy_packetPresenter.Check_Packet_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), attrData.toString(),0);
        }else
        {
            rlNoWifi.setVisibility(View.VISIBLE);
        }

    }
    @Override
    public void onCheckPacketServerFailure(Ser_Check_BascketList serCheckPacket) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void SetLogOut() {
        // The local session is cleared right after the logout request is issued, without waiting
        // for its result. The logout callbacks above repeat this cleanup if they are called.
        act_list_buy_packetPresenter.Logout(sharedPreference.get_uuid(),sharedPreference.get_api_token(), Global.getDeviceId(contInst),Global.getMacAddr(),0);
        sharedPreference.logoutUser();
        Intent intent=new Intent(this,Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    /**
     * Detaches the presenter, empties the adapter and detaches it from rvList, and drops the
     * static view references before the activity is torn down.
     */
    @Override
    public void onDestroy() {
        if (act_list_buy_packetPresenter != null) {
            act_list_buy_packetPresenter.onDestroy();
        }
        if (adapter != null) {
            adapter.setData(new ArrayList<>());
            rvList.setAdapter(null);
        }
        if (tvNotItemRef != null) {
            tvNotItemRef.clear();
            tvNotItemRef = null;
        }
        if (llTvPayRef != null) {
            llTvPayRef.clear();
            llTvPayRef = null;
        }
        super.onDestroy();
    }


}
