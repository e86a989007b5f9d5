/*
 * Connects Dialog_play_filecanal's iv_close view to its iv_close method and disconnects it on
 * unbind. The one-argument constructor searches the whole window's decor view, so the content view
 * must already be set.
 */
package garvidor.companyapp.training.Base_Partion.PlayFileCanal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Dialog_play_filecanal_ViewBinding implements Unbinder {
  private Dialog_play_filecanal target;

  private View ivCloseView;

  @UiThread
  public Dialog_play_filecanal_ViewBinding(Dialog_play_filecanal target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_play_filecanal_ViewBinding(final Dialog_play_filecanal target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'iv_close'");
    ivCloseView = view;
    // DebouncingOnClickListener drops further clicks until the current one is handled, so a quick
    // double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_play_filecanal target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
