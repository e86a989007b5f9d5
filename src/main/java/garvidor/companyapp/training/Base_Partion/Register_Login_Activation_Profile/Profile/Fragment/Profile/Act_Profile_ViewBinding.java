/*
 * Connects Act_Profile to its layout. The constructor finds tv_title and iv_back in a source view,
 * which is the window's decor view by default. It assigns the title view to the activity and sends
 * debounced back clicks to back(). findRequiredView fails if either view is missing from the
 * layout, and unbind clears the field and removes the listener.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Act_Profile_ViewBinding implements Unbinder {
  private Act_Profile target;

  private View ivBack;

  @UiThread
  public Act_Profile_ViewBinding(Act_Profile target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Profile_ViewBinding(final Act_Profile target, View source) {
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
    Act_Profile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.tv_title = null;

    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
