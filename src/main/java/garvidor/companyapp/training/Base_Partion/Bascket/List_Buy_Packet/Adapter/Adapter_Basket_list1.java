/*
 * Shows basket rows from a list given through setData and lets each row delete itself.
 * onBindViewHolder fills in the title, the formatted price with the currency word, the count and
 * the refused marker. removeItem deletes the product from the local basket table, drops it from
 * the shared list, and tells the screen to show its empty state once nothing is left.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity.Act_List_Buy_Packet;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_BascketList_Offline;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

/**
 * The basket's rows. A product the server refused (status 0) is shown struck out in red. Delete
 * takes the product out of the basket table and the list.
 */
public class Adapter_Basket_list1 extends RecyclerView.Adapter<Adapter_Basket_list1.ViewHolder> {

    private final Context continst;
    /**
     * This is the caller's list itself, not a copy, so removals here also change what the caller
     * and getData see.
     */
    private List<Obj_BascketList_Offline> listinfo;

    public Adapter_Basket_list1(Context context) {
        continst = context;
    }

    public List<Obj_BascketList_Offline> getData() {
        return listinfo;
    }

    public void setData(List<Obj_BascketList_Offline> data) {
        listinfo = data;
    }

    @Override
    public int getItemCount() {
        // setData must run before the adapter is attached; with no list set this throws
        // NullPointerException.
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Obj_BascketList_Offline item = listinfo.get(position);
        holder.tvTitle.setText(item.getTitle());
        holder.tvPrice.setText(Number_Formater_Aln.GetMoneyFormat(String.valueOf(item.getPrice())) + " تومان");
        holder.tvCount.setText("تعداد: " + item.getCount());
        // Only status 0 counts as refused. Any other value, such as 1, shows the normal row.
        boolean rejected = item.getStatus() == 0;
        holder.tvState.setVisibility(rejected ? View.VISIBLE : View.GONE);
        // Both branches set visibility and background, because a recycled row may still carry the
        // red state of an earlier refused item.
        holder.itemView.setBackgroundColor(continst.getResources().getColor(rejected ? R.color.red_100 : R.color.white));
        // The listener captures this row's item, not its position, so it still removes the right
        // entry after earlier rows have gone.
        holder.ivDelete.setOnClickListener(v -> removeItem(item));
    }

    /**
     * The database row is deleted first, then the list entry. List.remove(Object) matches this
     * same instance, since Obj_BascketList_Offline does not override equals.
     */
    private void removeItem(Obj_BascketList_Offline item) {
        DbAdapter dbAdapter = new DbAdapter(continst);
        // A fresh DbAdapter is opened and closed around the single delete.
        dbAdapter.open();
        dbAdapter.DELETE_BYPRODUCT_UUID_BASCKETLIST(item.getUuid());
        dbAdapter.close();
        listinfo.remove(item);
        // Redraws every row rather than animating just one removal.
        notifyDataSetChanged();
        // Calls a static method on the activity, so the empty state is shown without going through
        // this adapter's context.
        if (listinfo.isEmpty()) Act_List_Buy_Packet.showEmptyBasketState();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(continst).inflate(R.layout.item_basket, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvPrice;
        final TextView tvCount;
        final TextView tvState;
        final View ivDelete;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvCount = itemView.findViewById(R.id.tvCount);
            tvState = itemView.findViewById(R.id.tvState);
            ivDelete = itemView.findViewById(R.id.ivDelete);
        }
    }
}
