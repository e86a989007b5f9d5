/*
 * Shows club history records in a RecyclerView, one inflated item_club_history row per record.
 * setData hands over a list that the adapter keeps by reference. onBindViewHolder fills in the
 * name, the date and a status label whose text color and translucent rounded background depend on
 * the record's status code. Tapping a row serializes that record through Global and opens
 * ClubShowCardActivity with it and its uuid. setData must run before the RecyclerView asks for a
 * count, and the adapter never notifies observers itself.
 */
package garvidor.companyapp.training.Base_Partion.Club.History.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Club.Model.ObjClubHistory;
import garvidor.companyapp.training.Base_Partion.Club.Show.ClubShowCardActivity;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class ClubHistoryAdapter extends RecyclerView.Adapter<ClubHistoryAdapter.ItemViewHolder> {

    /**
     * The fields are public and non-final so the binding class can assign them; ButterKnife.bind
     * fills all five before the holder is used.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        public TextView tvName;
        @BindView(R.id.tvDate)
        public TextView tvDate;
        @BindView(R.id.llItem)
        public View llItem;
        @BindView(R.id.tvState)
        public TextView tvState;
        @BindView(R.id.llState)
        public View llState;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stays null until setData runs; the adapter shares the caller's list rather than copying it.
     */
    private List<ObjClubHistory> listinfo;
    private Context continst;

    public ClubHistoryAdapter(Context cn) {

        continst = cn;
    }

    @Override
    public int getItemCount() {
        // Reads listinfo directly, so calling this before setData fails.
        return listinfo.size();
    }

    public void setData(List<ObjClubHistory> objects) {
        this.listinfo = objects;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        ObjClubHistory obj = listinfo.get(position);

        holder.tvState.setText(listinfo.get(position).getStatus());






        // Any status code other than 2 or 3 keeps this default red.
        int Status_color = R.color.red_900;

        switch (obj.getStatus_code()) {
            case 2:
                Status_color = R.color.green_009e4e;

                break;
            case 3:
                Status_color = R.color.orange_FFB70B;

                break;
        }

        // Turns the color resource id into a resolved ARGB int, so the variable's meaning changes
        // here from id to color.
        Status_color = continst.getResources().getColor(Status_color);




        holder.tvState.setTextColor(Status_color);

        @ColorInt int hexColor = Status_color; // The color of the background in ARGB format.


        // Masking with 0xFFFFFF drops the alpha byte and %06X pads to six hex digits; for example
        // 0xFF00FF00 becomes "#00FF00".
        String out = String.format("#%06X", (0xFFFFFF & hexColor));


        // Prefixing 66 as the alpha byte gives a translucent version of the status color, such as
        // "#6600FF00". Start and end colors match, so the fill looks uniform; the stroke has zero
        // width and the corner radius is 14.
        RoundedGradientDrawable subjectDrawable = new RoundedGradientDrawable(Color.parseColor("#66" + out.replace("#", "")), Color.parseColor("#66" + out.replace("#", "")),0,0,14);

        holder.llState.setBackgroundDrawable(subjectDrawable);


        holder.tvDate.setText(obj.getCreated_at());
        String nameFamily = obj.getFirst_name() + " " + obj.getLast_name();
        holder.tvName.setText(nameFamily);

        // The lambda captures the position passed to this bind call, not the holder's current
        // adapter position.
        holder.llItem.setOnClickListener(view -> onItemClick(position, view));

    }

    /**
     * Passes the whole record as a string under "data" and its uuid separately under "uuid";
     * startActivity is called on the context given to the constructor.
     */
    private void onItemClick(int position, View view) {

        Intent intent = new Intent(continst, ClubShowCardActivity.class);
        intent.putExtra("data", Global.convertObjToString(listinfo.get(position)));
        intent.putExtra("uuid", listinfo.get(position).getUuid());

        continst.startActivity(intent);
    }

    /**
     * Empties the shared list in place, so the caller's list is emptied too; the RecyclerView is
     * not notified.
     */
    public void clear() {
        listinfo.clear();
    }

    public List<ObjClubHistory> getData() {
        return listinfo;
    }

    /**
     * A rectangle with a two-color bottom-to-top gradient, switched to a radial gradient with
     * radius 300. Stroke width, stroke color and corner radius come from the arguments.
     */
    public class RoundedGradientDrawable extends GradientDrawable {
        public RoundedGradientDrawable(int startcolor, int endcolor,int widthborder,int strokecolor,float corners) {
            super(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{
                    startcolor,
                    endcolor});
            setStroke(widthborder,strokecolor);
            setShape(GradientDrawable.RECTANGLE);
            setCornerRadius(corners);
            setGradientRadius(300);
            setGradientType(GradientDrawable.RADIAL_GRADIENT);

        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_club_history, parent, false);

        return new ItemViewHolder(view);

    }
}
