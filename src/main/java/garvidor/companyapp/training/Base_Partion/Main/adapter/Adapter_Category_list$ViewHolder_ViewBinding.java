/*
 * Wires an Adapter_Category_list.ViewHolder to its row views. The constructor looks up the image,
 * the title and the clickable container inside the given row and stores them in the holder's
 * fields; unbind later clears them. Construction must come first, and unbind may run only once
 * because it clears target.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Adapter_Category_list$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_Category_list.ViewHolder target;

  @UiThread
  public Adapter_Category_list$ViewHolder_ViewBinding(Adapter_Category_list.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // is not an ImageView.
    target.iv_item_trains_AllTrains = Utils.findRequiredViewAsType(source, R.id.iv_item_trains_AllTrains, "field 'iv_item_trains_AllTrains'", ImageView.class);
    target.tv_title_item_trains_allTrains = Utils.findRequiredViewAsType(source, R.id.tv_title_item_trains_allTrains, "field 'tv_title_item_trains_allTrains'", TextView.class);
    target.cl_item = Utils.findRequiredView(source, R.id.cl_item, "field 'cl_item'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Category_list.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_item_trains_AllTrains = null;
    target.tv_title_item_trains_allTrains = null;
    target.cl_item = null;
  }
}
