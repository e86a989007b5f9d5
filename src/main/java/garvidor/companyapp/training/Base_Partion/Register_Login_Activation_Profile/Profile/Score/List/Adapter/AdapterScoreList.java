/*
 * Binds Obj_Score rows into R.layout.item_score for a RecyclerView; AdapterScoreHistory reuses it
 * unchanged for the history list. setData stores the list, and every count and bind reads it, so
 * it must be set before the adapter is attached.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model.Obj_Score;
import garvidor.companyapp.training.R;

/**
 * Score rows: a title with its points, and the date when the row has one.
 */
public class AdapterScoreList extends RecyclerView.Adapter<AdapterScoreList.ItemViewHolder> {
    private List<Obj_Score> listinfo;
    private final Context context;

    public AdapterScoreList(Context context) {
        this.context = context;
    }

    /**
     * Stores the reference and sends no change notice.
     */
    public void setData(List<Obj_Score> listinfo) {
        this.listinfo = listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Obj_Score score = listinfo.get(position);
        holder.tvTitle.setText(score.getTitle());
        // String.valueOf makes sure the text overload of setText is used; setText with a bare int
        // would look up a string resource.
        holder.tvScore.setText(String.valueOf(score.getScore()));
        // Visibility is set on every bind because holders are recycled: a row hidden for a missing
        // date would otherwise stay hidden when reused for a dated score.
        holder.tvDate.setVisibility(score.getCreated_at() == null ? View.GONE : View.VISIBLE);
        // Runs even when the date is null; the view is then gone anyway.
        holder.tvDate.setText(score.getCreated_at());
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_score, parent, false));
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvScore;
        final TextView tvDate;

        ItemViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvScore = itemView.findViewById(R.id.tvScore);
            tvDate = itemView.findViewById(R.id.tvDate);
        }
    }
}
