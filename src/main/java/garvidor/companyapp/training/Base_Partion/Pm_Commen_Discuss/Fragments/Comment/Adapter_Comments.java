/*
 * Fills the item_row layout with one Obj_Comment per row, writing its subject, text and creation
 * date into three TextViews.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Comment;
import garvidor.companyapp.training.R;

/**
 * Rows come only through setData, which keeps the given list and does not notify; getItemCount
 * reads that list, so setData must come before the RecyclerView lays out.
 */
public class Adapter_Comments extends RecyclerView.Adapter<Adapter_Comments.ViewHolder> {

    private final Context continst;
    private List<Obj_Comment> listinfo;

    public Adapter_Comments(Context context) {
        continst = context;
    }

    public void setData(List<Obj_Comment> data) {
        listinfo = data;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Obj_Comment item = listinfo.get(position);
        // The subject goes in the title slot, the comment text in the description slot, and
        // created_at is shown as the server sent it, without formatting.
        holder.tvTitle.setText(item.getSubject());
        holder.tvDes.setText(item.getText());
        holder.tvDate.setText(item.getCreated_at());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with parent for its layout params but not attached.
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
