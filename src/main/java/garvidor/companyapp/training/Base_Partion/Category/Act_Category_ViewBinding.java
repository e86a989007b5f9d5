/*
 * Binds the category screen. The constructor fills eight view fields of Act_Category from required
 * ids and attaches debounced click listeners to back and to two retry views. unbind nulls those
 * fields and detaches the listeners, and may run only once.
 */
package garvidor.companyapp.training.Base_Partion.Category;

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

/**
 * Binds the category screen's views and click handlers, and releases them in unbind.
 */
public class Act_Category_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as released.
   */
  private Act_Category target;

  /**
   * Kept only so unbind can remove the listener, because the activity has no field for this view.
   */
  private View ivBackView;

  private View tvTryAginView;

  private View tvNoConnectionView;

  @UiThread
  public Act_Category_ViewBinding(Act_Category target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Category_ViewBinding(final Act_Category target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or holds a view of another type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The field method name Back differs from the id ivBack.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'Back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
    // tvTryAgin and tvNoConnection below both call tvAll_tryconnection, so either view retries.
    view = Utils.findRequiredView(source, R.id.tvTryAgin, "method 'tvAll_tryconnection'");
    tvTryAginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
    // The debounce is shared across all such listeners, so a click here right after one on
    // tvTryAgin is ignored.
    view = Utils.findRequiredView(source, R.id.tvNoConnection, "method 'tvAll_tryconnection'");
    tvNoConnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Category target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.rlRetry = null;
    target.rlLoading = null;
    target.pv_loadingbt = null;
    target.rlMain = null;
    target.rlNoWifi = null;
    target.tvNoitem = null;
    target.tv_title = null;

    // Detaching listeners releases the anonymous classes that hold target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTryAginView.setOnClickListener(null);
    tvTryAginView = null;
    tvNoConnectionView.setOnClickListener(null);
    tvNoConnectionView = null;
  }
}
