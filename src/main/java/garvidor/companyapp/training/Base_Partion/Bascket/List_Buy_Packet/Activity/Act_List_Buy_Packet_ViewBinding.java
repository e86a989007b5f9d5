/*
 * Looks up each required view by id and stores it in a field of Act_List_Buy_Packet. It also wires
 * five clickable views to activity methods through debouncing listeners. unbind reverses both
 * steps and may run only once; a second call throws.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

/**
 * Binds the basket screen's views and click handlers, and releases them in unbind.
 */
public class Act_List_Buy_Packet_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; that null is how a second unbind is detected.
   */
  private Act_List_Buy_Packet target;

  /**
   * These View fields exist only so unbind can detach their listeners, because the activity keeps
   * no field for the clickable views.
   */
  private View tvAllTryconnectionView;

  private View tvRetryView;

  private View ivBackView;

  private View tvAddView;

  private View tvAddBascketView;

  @UiThread
  public Act_List_Buy_Packet_ViewBinding(Act_List_Buy_Packet target) {
    // Uses the window's decor view as the root, so setContentView must run before binding or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_List_Buy_Packet_ViewBinding(final Act_List_Buy_Packet target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    // The field name and the id differ: tv_title_toolbar is bound from R.id.tv_title.
    target.tv_title_toolbar = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title_toolbar'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", CustomTextView.class);
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", CustomTextView.class);
    target.loading_finalbasket = Utils.findRequiredViewAsType(source, R.id.loading_finalbasket, "field 'loading_finalbasket'", AVLoadingIndicatorView.class);
    // tvAll_tryconnection here and tvRetry below both call the same clicktvAll_tryconnection
    // method.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    tvAllTryconnectionView = view;
    // DebouncingOnClickListener ignores further clicks, on any such listener, until the main
    // thread handles its next message, so a double tap runs the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'tv_add'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tv_add is the only handler that receives the clicked view.
        target.tv_add(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_bascket, "method 'tv_add_bascket'");
    tvAddBascketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_add_bascket();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_List_Buy_Packet target = this.target;
    // Fails fast instead of doing nothing when bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views after unbind.
    target.pv_loadingbt = null;
    target.rvList = null;
    target.rlMain = null;
    target.rlLoading = null;
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.tv_title_toolbar = null;
    target.ll_bottom = null;
    target.tv_price = null;
    target.tv_pay = null;
    target.loading_finalbasket = null;

    // Detaching each listener drops the anonymous class's captured reference to target.
    tvAllTryconnectionView.setOnClickListener(null);
    tvAllTryconnectionView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvAddBascketView.setOnClickListener(null);
    tvAddBascketView = null;
  }
}
