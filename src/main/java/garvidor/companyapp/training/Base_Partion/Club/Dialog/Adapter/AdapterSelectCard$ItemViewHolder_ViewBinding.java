/*
 * Looks up each child view of one card row by id inside the row's root view and stores it in the
 * matching public field of the holder. Later, unbind nulls those fields and detaches the holder,
 * so each instance is constructed once and unbound at most once.
 */
package garvidor.companyapp.training.Base_Partion.Club.Dialog.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class AdapterSelectCard$ItemViewHolder_ViewBinding implements Unbinder {
  private AdapterSelectCard.ItemViewHolder target;

  @UiThread
  public AdapterSelectCard$ItemViewHolder_ViewBinding(AdapterSelectCard.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", RichText.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
    // llItem is kept as a plain View, so no type cast is done for it.
    target.llItem = Utils.findRequiredView(source, R.id.llItem, "field 'llItem'");
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSelectCard.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDes = null;
    target.tvPrice = null;
    target.radioButton = null;
    target.llItem = null;
    target.ivIcon = null;
  }
}
