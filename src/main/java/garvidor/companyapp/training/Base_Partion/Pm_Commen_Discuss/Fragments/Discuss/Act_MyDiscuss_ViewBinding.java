/*
 * Fills Act_MyDiscuss's tv_title field, sends clicks on iv_back to its back method, and undoes
 * both on unbind. The one-argument constructor searches the window's decor view, so the content
 * view must be set first.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Act_MyDiscuss_ViewBinding implements Unbinder {
  private Act_MyDiscuss target;

  private View ivBackView;

  @UiThread
  public Act_MyDiscuss_ViewBinding(Act_MyDiscuss target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_MyDiscuss_ViewBinding(final Act_MyDiscuss target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    // The debouncing listener ignores repeat clicks until the first is handled, so rapid taps call
    // back once.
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
    Act_MyDiscuss target = this.target;
    // Unbind can succeed only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
