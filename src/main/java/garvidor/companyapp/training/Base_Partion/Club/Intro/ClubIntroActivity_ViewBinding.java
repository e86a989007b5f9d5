/*
 * Wires ClubIntroActivity to its layout. The constructor fills the four view fields and attaches
 * click listeners: iv_back calls back, tvAll_tryconnection and tvRetry both call
 * tvAll_tryconnection, and tvSubmit and tvHistory call their methods of the same name. Each
 * clickable view is kept in its own field so unbind can remove exactly those listeners. unbind may
 * run only once and leaves the activity's view fields null.
 */
package garvidor.companyapp.training.Base_Partion.Club.Intro;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class ClubIntroActivity_ViewBinding implements Unbinder {
  private ClubIntroActivity target;

  private View view7f0a02a9;

  private View view7f0a0621;

  private View view7f0a0685;

  private View view7f0a06a5;

  private View view7f0a064b;

  @UiThread
  public ClubIntroActivity_ViewBinding(ClubIntroActivity target) {
    // Searches from the window's decor view, so setContentView must have run first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClubIntroActivity_ViewBinding(final ClubIntroActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field or method when the id is not
    // in the layout.
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", RichText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view7f0a02a9 = view;
    // DebouncingOnClickListener drops further clicks until its re-enable step runs on the main
    // thread, so a double tap triggers once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
    view7f0a0621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
    view7f0a0685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAll_tryconnection(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'tvSubmit'");
    view7f0a06a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSubmit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHistory, "method 'tvHistory'");
    view7f0a064b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvHistory(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubIntroActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNoWifi = null;
    target.rlLoading = null;
    target.rlRetry = null;
    target.tvText = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so those views no
    // longer keep it reachable.
    view7f0a02a9.setOnClickListener(null);
    view7f0a02a9 = null;
    view7f0a0621.setOnClickListener(null);
    view7f0a0621 = null;
    view7f0a0685.setOnClickListener(null);
    view7f0a0685 = null;
    view7f0a06a5.setOnClickListener(null);
    view7f0a06a5 = null;
    view7f0a064b.setOnClickListener(null);
    view7f0a064b = null;
  }
}
