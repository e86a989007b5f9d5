/*
 * Wires an ItemViewHolder's fields to views in a row's view tree and later clears them. The
 * constructor looks up each view by resource id under source and fails if one is missing or of the
 * wrong type. unbind nulls every field and the stored holder, so each binding can be undone once.
 */
package garvidor.companyapp.training.Base_Partion.Discount.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Adapter_DiscountList$ItemViewHolder_ViewBinding implements Unbinder {
  private Adapter_DiscountList.ItemViewHolder target;

  @UiThread
  public Adapter_DiscountList$ItemViewHolder_ViewBinding(Adapter_DiscountList.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.tvShippingCode = Utils.findRequiredViewAsType(source, R.id.tvShippingCode, "field 'tvShippingCode'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    // No type is given because loadingDelete is a plain View, so any view with that id fits.
    target.loadingDelete = Utils.findRequiredView(source, R.id.loadingDelete, "field 'loadingDelete'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_DiscountList.ItemViewHolder target = this.target;
    // A second call finds the stored holder already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.tvShippingCode = null;
    target.ivDelete = null;
    target.loadingDelete = null;
  }
}
