/*
 * Shows a list of Obj_Score options, each row with a title and a radio button, and lets the user
 * pick at most one. The list is the caller's own object, stored by setData, and a tap on a row's
 * text or radio button changes its selected flags directly. getSelectedItem reads those flags back
 * as the id of the chosen item.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model.Obj_Score;
import garvidor.companyapp.training.R;

public class AdapterScoreConvert extends RecyclerView.Adapter<AdapterScoreConvert.ItemViewHolder> {
    /**
     * Stays null until setData runs, so setData must come before the adapter is attached or any
     * other method is called.
     */
    private List<Obj_Score> listinfo;
    private Context context;

    /**
     * Empties the list passed to setData itself, so the caller's list is emptied as well.
     */
    public void clear() {
        this.listinfo.clear();
    }

    public List<Obj_Score> getData() {
        return listinfo;
    }

    /**
     * Returns the id of the first selected item, or -1 when none is selected or the list is empty.
     */
    public int getSelectedItem() {
        for (int i = 0; i < listinfo.size(); i++) {
            if (listinfo.get(i).isSelected())
                return listinfo.get(i).getId();
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public AdapterScoreConvert(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        holder.tvName.setText(listinfo.get(position).getTitle());

        if(listinfo.get(position).isSelected())
        {
            holder.radioButton.setChecked(true);
        }
        else
        {
            holder.radioButton.setChecked(false);
        }

        // The position is fixed when the row is bound; every row is rebound by the
        // notifyDataSetChanged below, which keeps it in step.
        holder.tvName.setOnClickListener(v -> {

            for(int i=0;i<listinfo.size();i++){
                listinfo.get(i).setSelected(false);
            }
            // All flags were just cleared, so the toggle always sets true; tapping a row that is
            // already selected leaves it selected, and no tap can clear the choice.
            listinfo.get(position).setSelected(!listinfo.get(position).isSelected());

            // Rebinds every row so the radio button of the row selected before is unchecked.
            notifyDataSetChanged();
        });
        holder.radioButton.setOnClickListener(v -> {

            for(int i=0;i<listinfo.size();i++){
                listinfo.get(i).setSelected(false);
            }
            listinfo.get(position).setSelected(!listinfo.get(position).isSelected());

            notifyDataSetChanged();
        });
    }


    @Override
    public ItemViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_score_convert, viewGroup, false);
        return new ItemViewHolder(view);
    }

    public void setData(List<Obj_Score> listinfo) {
        this.listinfo = listinfo;

    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvName)
        public TextView tvName;
        @BindView(R.id.radioButton)
        public RadioButton radioButton;

        public ItemViewHolder(View itemView) {
            super(itemView);
            try {
                // A bind failure is only printed, which leaves tvName and radioButton null for
                // this holder.
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
