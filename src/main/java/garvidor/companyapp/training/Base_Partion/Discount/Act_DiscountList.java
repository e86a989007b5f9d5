/*
 * Shows a paged list of discounts and lets the user delete entries after a confirmation dialog,
 * with DiscountListPresenter doing the network calls. onCreate binds views, injects
 * retrofitApiInterface, builds the presenter and adapter, then initiList requests page 1 and
 * installs a scroll listener that asks for the next page while mHaveMoreDataToLoad is set. The
 * presenter brackets each request with showWait and removeWait, and Get_Data appends each page and
 * decides whether more may follow. A delete flags its row, finds it again by uuid when the reply
 * comes, and removes it on success. Any 401 leads to SetLogOut, which clears the session and
 * restarts at Splash.
 */
package garvidor.companyapp.training.Base_Partion.Discount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Discount.Adapter.Adapter_DiscountList;
import garvidor.companyapp.training.Base_Partion.Discount.models.Obj_Discount;
import garvidor.companyapp.training.Base_Partion.Discount.models.Ser_Discount;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Serves as both views the presenter talks to: list and delete callbacks come through
 * DiscountListView, logout and session-expiry callbacks through UnauthorizedView.
 */
public class Act_DiscountList extends AppCompatActivity implements DiscountListView, UnauthorizedView {
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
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
    /**
     * Kept in a field so the dialog's own button listeners can dismiss it; each delete prompt
     * replaces it.
     */
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * initiList swaps in a fresh list, and Get_Data re-points the adapter at it before adding
     * rows.
     */
    private List<Obj_Discount> listinfo;
    private Adapter_DiscountList adapter_discountList;
    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private LinearLayoutManager mLayoutManager;
    private DiscountListPresenter discountListPresenter;
    /**
     * Number of the page last requested, starting at 1; showWait reads it to choose the
     * full-screen loader or the small bottom progress view.
     */
    private int current_paging = 1;
    /**
     * True only after a full page arrived; onLoadMore clears it before requesting the next page,
     * so repeated scroll events while that page loads send no extra requests.
     */
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading = true;

    /**
     * Must run before initiList, whose scroll listener is built on mLayoutManager.
     */
    private void createadapter() {
        listinfo = new ArrayList<>();
        adapter_discountList = new Adapter_DiscountList(contInst);
        mLayoutManager = new LinearLayoutManager(contInst);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setNestedScrollingEnabled(true);
        adapter_discountList.setData(listinfo);
        rvList.setAdapter(adapter_discountList);
    }

    /**
     * position is the adapter index when the dialog opens. showWaitDelete, removeWaitDelete and
     * ResponseDelete find the row by messageId instead, as other deletes may have moved it by then.
     */
    private void dialog_deleteFile(final String messageId, final int position) {
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
                // The dialog closes first; the presenter then flags the row through
                // showWaitDelete.
                discountListPresenter.deleteMessage(sharedPreference.get_uuid(), sharedPreference.get_api_token(), position, messageId, 0);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setMessag("آیا مایل به حذف پیام هستید ؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("حذف پیام");
        Dialog_CustomeInst.setCancelText("خیر");
        Dialog_CustomeInst.show();
    }

    @Override
    public void Get_Data(Ser_Discount info) {
        // Appends, so each later page extends the rows already shown.
        listinfo.addAll(info.getData());
        // Needed after initiList, which replaced listinfo with a list the adapter did not yet
        // hold.
        adapter_discountList.setData(listinfo);
        // Checked on the whole list, so the empty message appears only when page 1 returns no
        // items.
        if (listinfo.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
        } else {
            tvNoitem.setVisibility(View.GONE);
        }
        adapter_discountList.notifyDataSetChanged();
        // With 10 per page, a page of 10 sets the flag and a page of 7 clears it; if the last page
        // is exactly full, one more request returns 0 items and then clears it.
        if (info.getData().size() == info.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
    }

    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {
        sharedPreference.logoutUser();
        Intent intent_register = new Intent(contInst, Splash.class);
        intent_register.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent_register);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void ResponseDelete(Ser_Message_Store message_response, String messageId) {
        if (message_response.isStatus()) {
            // The item is removed only when the server reports success. removeWaitDelete has
            // already cleared its deleting flag.
            adapter_discountList.getData().remove(row(messageId));
            adapter_discountList.notifyDataSetChanged();
        }
        Toast.makeText(contInst, "" + message_response.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SetLogOut() {
        // Sent while the stored uuid and token still exist; logoutUser then clears them, and the
        // activity finishes without waiting for the reply.
        discountListPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent_register = new Intent(this, Splash.class);
        intent_register.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent_register);
        finish();
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void clicktvAll_tryconnection() {
        initiList();
    }

    public void deleteItem(String messageId, int position) {
        dialog_deleteFile(messageId, position);
    }

    public void initiList() {
        // With no connection no request is made; only the no-connection overlay shows, and its
        // button calls back here.
        if (Global.NetworkConnection()) {
            // Reset so showWait covers the screen for this first-page request.
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;

            listinfo = new ArrayList<>();
            discountListPresenter.getInfo(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 1, 0);
            // One listener at a time, so a retry does not add a second page counter.
            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int currentPage) {
                    // The listener's own currentPage is ignored. Example: after a full page 1,
                    // scrolling to the end sets current_paging to 2 and requests page 2, shown
                    // with the bottom progress view.
                    if (mHaveMoreDataToLoad) {
                        mHaveMoreDataToLoad = false;
                        current_paging += 1;
                        discountListPresenter.getInfo(sharedPreference.get_api_token(), sharedPreference.get_uuid(), current_paging, 0);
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
        // Views are bound before tv_title is used, and contInst is set before the shared
        // preferences take it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        contInst = this;
        tv_title.setText("تخفیف‌های من");
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getApplication()).getGitHubComponent().inject_discount_list(this);
        // Comes after the injection call, before which retrofitApiInterface is still null.
        discountListPresenter = new DiscountListPresenter(this, retrofitApiInterface, this, this);
        createadapter();
        initiList();
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailureDelete(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        sharedPreference.logoutUser();
        Intent intent_register = new Intent(contInst, Splash.class);
        intent_register.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent_register);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_Discount response) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailureDelete(Ser_Message_Store response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();
        Intent intent_register = new Intent(contInst, Splash.class);
        intent_register.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent_register);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void removeWaitDelete(String messageId) {
        Obj_Discount row = row(messageId);
        if (row != null) row.setDeleteing(false);
        adapter_discountList.notifyDataSetChanged();
    }

    /**
     * The listed row of this discount uuid, or null once the list no longer holds it.
     */
    private Obj_Discount row(String messageId) {
        for (Obj_Discount discount : adapter_discountList.getData())
            if (discount.getUuid().equals(messageId)) return discount;
        return null;
    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void showWait() {
        if (current_paging == 1) {
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            rlLoading.setVisibility(View.GONE);
            pv_loadingbt.setVisibility(View.VISIBLE);
        }
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void showWaitDelete(String messageId) {
        Obj_Discount row = row(messageId);
        if (row != null) row.setDeleteing(true);
        adapter_discountList.notifyDataSetChanged();
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onDestroy() {
        discountListPresenter.onDestroy();
        super.onDestroy();
    }

}
