/*
 * Connects the score history screen's views and click handlers to fields and methods on
 * ActScoreConvertAndHistory, and clears them again. The constructor looks up each required view in
 * a root view, casts it to the field's type and stores it on the target. It then attaches
 * debounced click listeners that call the target's methods. It keeps the clicked views so that
 * unbind can detach their listeners and null every field it set, and unbind may run only once per
 * binding.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History;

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
 * Holds the target between construction and unbind; a null value marks the binding as already
 * cleared.
 */
public class ActScoreConvertAndHistory_ViewBinding implements Unbinder {
  private ActScoreConvertAndHistory target;

  /**
   * These four views are kept only so unbind can remove the listeners set on them.
   */
  private View submitClickView;

  private View backClickView;

  private View tryConnectionClickView;

  private View retryClickView;

  @UiThread
  public ActScoreConvertAndHistory_ViewBinding(ActScoreConvertAndHistory target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActScoreConvertAndHistory_ViewBinding(final ActScoreConvertAndHistory target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is absent or the view has a
    // different type, so the layout must contain all of these views.
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.rvListConvert = Utils.findRequiredViewAsType(source, R.id.rvListConvert, "field 'rvListConvert'", RecyclerView.class);
    target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tvSubmit is both a field and a click target, so the view is found once, cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'tvSubmit'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSubmit();
      }
    });
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    // AVLoading is stored as a plain View with no cast, so any view type with this id is accepted.
    target.AVLoading = Utils.findRequiredView(source, R.id.AVLoading, "field 'AVLoading'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    tryConnectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    // The retry view and the try-connection view both call clicktvAll_tryconnection, so both
    // buttons start the same action.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
    retryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActScoreConvertAndHistory target = this.target;
    // A second unbind throws rather than silently nulling fields on a target that is already
    // detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLoading = null;
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.pv_loadingbt = null;
    target.rvList = null;
    target.rvListConvert = null;
    target.tvNoitem = null;
    target.tv_title = null;
    target.tvSubmit = null;
    target.tvScore = null;
    target.AVLoading = null;

    // Detaching the listeners stops any later tap from calling into the target after its fields
    // are null.
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    tryConnectionClickView.setOnClickListener(null);
    tryConnectionClickView = null;
    retryClickView.setOnClickListener(null);
    retryClickView = null;
  }
}
