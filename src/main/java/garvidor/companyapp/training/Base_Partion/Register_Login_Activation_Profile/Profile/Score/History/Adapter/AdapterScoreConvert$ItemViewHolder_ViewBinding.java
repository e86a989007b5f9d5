/*
 * Binds an ItemViewHolder's tvName and radioButton fields from a row view and clears them again.
 * The constructor looks both views up by id and type and throws an exception naming the field if
 * one is missing or of another type; unbind may be called only once.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History.Adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * Looks up the conversion row's name and radio button by id.
 */
public class AdapterScoreConvert$ItemViewHolder_ViewBinding implements Unbinder {
  private AdapterScoreConvert.ItemViewHolder target;

  @UiThread
  public AdapterScoreConvert$ItemViewHolder_ViewBinding(AdapterScoreConvert.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterScoreConvert.ItemViewHolder target = this.target;
    // A second unbind throws, since the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the row views be freed.
    target.tvName = null;
    target.radioButton = null;
  }
}
