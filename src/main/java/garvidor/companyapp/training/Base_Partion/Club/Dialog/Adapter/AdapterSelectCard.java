/*
 * Shows a list of club cards as rows with a name, icon, rich-text description, formatted price and
 * radio button, and keeps a single selection in the cards' own selected flags. Each of three click
 * targets in a row clears every flag, marks that row's card and redraws the whole list.
 * getSelectedItem scans the same flags to report the choice. The list is shared by reference
 * through setData and getData, so changes made by the caller or by the adapter show up on both
 * sides.
 */
package garvidor.companyapp.training.Base_Partion.Club.Dialog.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Club.Model.ObjClubCard;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class AdapterSelectCard extends RecyclerView.Adapter<AdapterSelectCard.ItemViewHolder> {

    /**
     * Stays null until setData is called. clear, getItemCount, getSelectedItem and binding all
     * read it without a null check, so setData must come first.
     */
    private List<ObjClubCard> listinfo;
    private Context context;

    public AdapterSelectCard(Context context) {
        this.context = context;
    }

    public void clear() {
        listinfo.clear();
    }

    public List<ObjClubCard> getData() {
        return listinfo;
    }

    public void setData(List<ObjClubCard> listinfo) {
        this.listinfo = listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Returns the first card whose flag is set, or null when none is set, including for an empty
     * list.
     */
    public ObjClubCard getSelectedItem() {
        for (int i = 0; i < listinfo.size(); i++) {
            if (listinfo.get(i).isSelected()) {
                return listinfo.get(i);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        holder.tvName.setText(listinfo.get(position).getTitle());
        // Only index 1 gets the first drawable; rows 0, 2, 3 and on all get the second.
        holder.ivIcon.setImageDrawable((position == 1 ? context.getResources().getDrawable(R.drawable.ic_club_phsiycal) : context.getResources().getDrawable(R.drawable.ic_club_download)));
        holder.tvDes.setRichText(listinfo.get(position).getDescription(), context);
        // The amount is turned into a string, formatted by Number_Formater_Aln, and then a fixed
        // currency suffix is appended.
        holder.tvPrice.setText(Number_Formater_Aln.GetMoneyFormat(String.valueOf(getData().get(position).getAmount())) + "تومان");
        if (listinfo.get(position).isSelected()) {
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);
        }

        // The loop leaves this card unselected, so the negation always ends true: tapping a row
        // that is already selected keeps it selected rather than toggling it off.
        // notifyDataSetChanged rebinds every row so the other radio buttons show unchecked.
        holder.tvDes.setOnClickListener((View v) -> {
            for (int i = 0; i < listinfo.size(); i++) {
                listinfo.get(i).setSelected(false);
            }
            listinfo.get(position).setSelected(!listinfo.get(position).isSelected());
            notifyDataSetChanged();
        });

        holder.llItem.setOnClickListener((View v) -> {
            for (int i = 0; i < listinfo.size(); i++) {
                listinfo.get(i).setSelected(false);
            }
            listinfo.get(position).setSelected(!listinfo.get(position).isSelected());
            notifyDataSetChanged();
        });

        holder.radioButton.setOnClickListener((View v) -> {
            for (int i = 0; i < listinfo.size(); i++) {
                listinfo.get(i).setSelected(false);
            }
            listinfo.get(position).setSelected(!listinfo.get(position).isSelected());
            notifyDataSetChanged();
        });
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemHolder = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_club_select_card, parent, false);
        return new ItemViewHolder(itemHolder);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvPrice)
        public TextView tvPrice;
        @BindView(R.id.tvName)
        public TextView tvName;
        @BindView(R.id.tvDes)
        public RichText tvDes;
        @BindView(R.id.radioButton)
        public RadioButton radioButton;
        @BindView(R.id.llItem)
        public View llItem;
        @BindView(R.id.ivIcon)
        public ImageView ivIcon;


        public ItemViewHolder(View view) {
            super(view);
            try {
                // If binding throws, the exception is only printed and the fields of this holder
                // stay null.
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
