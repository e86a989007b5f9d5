/*
 * Connects an ItemViewHolder's five public view fields to the views of one row, and detaches them
 * again. ButterKnife.bind in the holder constructor reaches this class through the holder's binary
 * name plus _ViewBinding, so one binding exists per created row. unbind must come after
 * construction and only once.
 */
package garvidor.companyapp.training.Base_Partion.Club.History.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class ClubHistoryAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ClubHistoryAdapter.ItemViewHolder target;

  @UiThread
  public ClubHistoryAdapter$ItemViewHolder_ViewBinding(ClubHistoryAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type, so layout and field types must agree.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.llItem = Utils.findRequiredView(source, R.id.llItem, "field 'llItem'");
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.llState = Utils.findRequiredView(source, R.id.llState, "field 'llState'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubHistoryAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDate = null;
    target.llItem = null;
    target.tvState = null;
    target.llState = null;
  }
}
