/*
 * Wires FrgHistoryList to its inflated layout. The constructor looks up each bound view by id,
 * stores it in the fragment's public fields, and attaches click listeners that forward to the
 * fragment's handlers. unbind reverses both steps, clearing the fields and removing the listeners.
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

public class FrgHistoryList_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private FrgHistoryList target;

  private View tvAllTryconnectionView;

  private View tvRetryView;

  private View cvChangeScoreToWalletView;

  @UiThread
  public FrgHistoryList_ViewBinding(final FrgHistoryList target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has another type, so a layout change fails here rather than later as a
    // null.
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    // cvHistory is looked up as a plain View, so any view type with this id is accepted.
    target.cvHistory = Utils.findRequiredView(source, R.id.cvHistory, "field 'cvHistory'");
    View view;
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    tvAllTryconnectionView = view;
    // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so a double tap
    // does not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    // tvRetry is routed to the same handler as tvAll_tryconnection, so both restart loading from
    // page 1.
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

  /**
   * May run at most once; a second call throws. The clickable views are kept in this object only
   * so their listeners can be removed here, and afterwards the fragment's bound fields are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    FrgHistoryList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLoading = null;
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.pv_loadingbt = null;
    target.rvList = null;
    target.tvNoitem = null;
    target.tvScore = null;
    target.cvHistory = null;

    tvAllTryconnectionView.setOnClickListener(null);
    tvAllTryconnectionView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
    cvChangeScoreToWalletView.setOnClickListener(null);
    cvChangeScoreToWalletView = null;
  }
}
