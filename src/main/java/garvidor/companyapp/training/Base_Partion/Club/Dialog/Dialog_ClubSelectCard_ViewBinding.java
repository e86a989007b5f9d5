/*
 * Wires Dialog_ClubSelectCard's views: it finds rvCard and the tvNext view inside a source view
 * and attaches a click listener that calls target.tvNext. unbind clears rvCard, removes that
 * listener and drops the references.
 */
package garvidor.companyapp.training.Base_Partion.Club.Dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Dialog_ClubSelectCard_ViewBinding implements Unbinder {
  private Dialog_ClubSelectCard target;

  /**
   * The tvNext view is kept so unbind can remove its listener.
   */
  private View view7f0a066a;

  @UiThread
  public Dialog_ClubSelectCard_ViewBinding(Dialog_ClubSelectCard target) {
    // Uses the window's decor view as the source, so it must run after setContentView or the
    // required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_ClubSelectCard_ViewBinding(final Dialog_ClubSelectCard target, View source) {
    this.target = target;

    View view;
    target.rvCard = Utils.findRequiredViewAsType(source, R.id.rvCard, "field 'rvCard'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvNext, "method 'tvNext'");
    view7f0a066a = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so quick double taps do not start
    // the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvNext(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_ClubSelectCard target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCard = null;

    view7f0a066a.setOnClickListener(null);
    view7f0a066a = null;
  }
}
