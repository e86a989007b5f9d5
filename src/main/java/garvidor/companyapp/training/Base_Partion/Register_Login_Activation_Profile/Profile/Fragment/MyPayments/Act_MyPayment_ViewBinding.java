/*
 * Connects Act_MyPayment to its layout. The constructor finds tv_title and iv_back in a source
 * view, which defaults to the window's decor view. It stores the title view in the activity and
 * sends debounced back clicks to back(). unbind undoes this once, clearing the activity's field
 * and the click listener.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Act_MyPayment_ViewBinding implements Unbinder {
  private Act_MyPayment target;

  private View ivBack;

  @UiThread
  public Act_MyPayment_ViewBinding(Act_MyPayment target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_MyPayment_ViewBinding(final Act_MyPayment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_MyPayment target = this.target;
    // A second unbind has nothing left to release, so it fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
