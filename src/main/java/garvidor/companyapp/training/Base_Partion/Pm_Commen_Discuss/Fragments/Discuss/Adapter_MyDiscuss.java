/*
 * Fills the item_row layout with one Obj_Discuss per row: its title, a line with its reply count
 * and its creation date.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Discuss;
import garvidor.companyapp.training.R;

/**
 * The list arrives only through setData, which stores it as given without notifying; getItemCount
 * reads it, so setData must come before layout.
 */
public class Adapter_MyDiscuss extends RecyclerView.Adapter<Adapter_MyDiscuss.ViewHolder> {

    private final Context continst;
    private List<Obj_Discuss> listinfo;

    public Adapter_MyDiscuss(Context context) {
        continst = context;
    }

    public void setData(List<Obj_Discuss> data) {
        listinfo = data;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Obj_Discuss item = listinfo.get(position);
        holder.tvTitle.setText(item.getTitle());
        // A fixed label is followed by the reply count, so a discussion with 4 replies shows the
        // label then 4; a value missing from the JSON reads as 0.
        holder.tvDes.setText("تعداد پاسخ ها: " + item.getReplies());
        holder.tvDate.setText(item.getCreated_at());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with parent for its layout params, not attached.
        return new ViewHolder(LayoutInflater.from(continst).inflate(R.layout.item_row, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvDes;
        final TextView tvDate;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDes = itemView.findViewById(R.id.tvDes);
            tvDate = itemView.findViewById(R.id.tvDate);
        }
    }
}
