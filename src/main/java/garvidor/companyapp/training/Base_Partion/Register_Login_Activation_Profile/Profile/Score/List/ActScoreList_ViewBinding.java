/*
 * Connects an ActScoreList screen's layout to that screen's view fields and routes clicks on six
 * views to its handler methods. The constructor looks up each view by id under a root view and
 * assigns the typed ones to the target's fields. It attaches debounced click listeners and keeps
 * the clicked views in private fields. unbind later nulls the target fields, detaches those
 * listeners and drops the held views. Each instance is built once and unbound once; a second
 * unbind throws.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import garvidor.companyapp.training.R;

public class ActScoreList_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private ActScoreList target;

    /**
     * The six clickable views are held here because unbind must reach them to remove their
     * listeners, and four of them are never stored on the target.
     */
    private View tvHistoryView;
    private View tvHelpView;
    private View ivBackView;
    private View tvAllTryConnectionView;
    private View tvRetryView;
    private View cvChangeScoreToWalletView;

    @UiThread
    public ActScoreList_ViewBinding(ActScoreList target) {
        // Uses the activity window's decor view as the root, so any view in the window's hierarchy
        // can be found by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActScoreList_ViewBinding(final ActScoreList target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is absent or the view is not of the given
        // class; the quoted text names the member in that error.
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
        target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
        target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
        target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
        target.rvListHelper = Utils.findRequiredViewAsType(source, R.id.rvListHelper, "field 'rvListHelper'", RecyclerView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
        // tvHistory is both a field and a click target, so it is looked up once, cast for the
        // field and then given a listener.
        View viewtvHistory = Utils.findRequiredView(source, R.id.tvHistory, "field 'tvHistory' and method 'tvHistory'");
        target.tvHistory = Utils.castView(viewtvHistory, R.id.tvHistory, "field 'tvHistory'", TextView.class);
        tvHistoryView = viewtvHistory;
        // The debouncing listener drops rapid repeat taps, so the handler is not run twice for one
        // quick double tap.
        viewtvHistory.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvHistory();
            }
        });
        target.cvHistory = Utils.findRequiredView(source, R.id.cvHistory, "field 'cvHistory'");
        View viewtvHelp = Utils.findRequiredView(source, R.id.tvHelp, "field 'tvHelp' and method 'tvHelp'");
        target.tvHelp = Utils.castView(viewtvHelp, R.id.tvHelp, "field 'tvHelp'", TextView.class);
        tvHelpView = viewtvHelp;
        viewtvHelp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvHelp();
            }
        });
        target.cvHelp = Utils.findRequiredView(source, R.id.cvHelp, "field 'cvHelp'");
        // Reused for views that only receive click listeners and are never assigned to the target.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_back();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
        tvAllTryConnectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicktvAll_tryconnection();
            }
        });
        // tvRetry and tvAll_tryconnection both call clicktvAll_tryconnection, so either button
        // starts the same action.
        view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
        tvRetryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicktvAll_tryconnection();
            }
        });
        view = Utils.findRequiredView(source, R.id.cvChangeScoreToWallet, "method 'cvChangeScoreToWallet'");
        cvChangeScoreToWalletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cvChangeScoreToWallet();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActScoreList target = this.target;
        // Reading and clearing target first makes a repeated unbind fail fast instead of nulling
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlLoading = null;
        target.rlNoWifi = null;
        target.rlRetry = null;
        target.pv_loadingbt = null;
        target.rvListHelper = null;
        target.rvList = null;
        target.tvNoitem = null;
        target.tv_title = null;
        target.tvScore = null;
        target.tvHistory = null;
        target.cvHistory = null;
        target.tvHelp = null;
        target.cvHelp = null;

        // Each listener is removed before its reference is dropped, so these views can no longer
        // call back into an unbound activity.
        tvHistoryView.setOnClickListener(null);
        tvHistoryView = null;
        tvHelpView.setOnClickListener(null);
        tvHelpView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvAllTryConnectionView.setOnClickListener(null);
        tvAllTryConnectionView = null;
        tvRetryView.setOnClickListener(null);
        tvRetryView = null;
        cvChangeScoreToWalletView.setOnClickListener(null);
        cvChangeScoreToWalletView = null;
    }
}
