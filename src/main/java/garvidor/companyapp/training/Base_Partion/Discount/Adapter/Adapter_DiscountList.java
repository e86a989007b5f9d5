/*
 * Shows a list of discounts in a RecyclerView, with one inflated row per Obj_Discount. setData
 * must supply the list before the count or any row is requested, because the constructor leaves it
 * unset and both getItemCount and onBindViewHolder read it directly. Each row lets the user copy a
 * non-empty code to the clipboard. For a non-public discount the row offers a delete button that
 * passes the uuid and row position to the hosting Act_DiscountList, and while the item's deleting
 * flag is set a loading view replaces that button.
 */
package garvidor.companyapp.training.Base_Partion.Discount.Adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Discount.Act_DiscountList;
import garvidor.companyapp.training.Base_Partion.Discount.models.Obj_Discount;
import garvidor.companyapp.training.R;

public class Adapter_DiscountList extends RecyclerView.Adapter<Adapter_DiscountList.ItemViewHolder> {

    /**
     * Serves both for system services and as the activity that receives delete requests, so it
     * must be an Act_DiscountList by the time a delete is tapped.
     */
    private Context continst;
    private List<Obj_Discount> listinfo;

    public Adapter_DiscountList(Context continst) {
        this.continst = continst;
    }

    /**
     * Empties, in place, the very list given to setData, so the caller's list is emptied as well;
     * the adapter is not notified.
     */
    public void clear() {
        listinfo.clear();
    }

    private void copyCode(Obj_Discount obj_discount,View view){
        setClipboard(continst,obj_discount.getCode());
    }

    /**
     * The position is the one captured when the row was last bound, not looked up at tap time.
     */
    private void removeItem(Obj_Discount obj_discount,int position,View view){
        ((Act_DiscountList)continst).deleteItem(obj_discount.getUuid(),position);
    }
    private void setClipboard(Context context, String text) {

        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The same text serves as the clip label and as the confirmation toast.
        android.content.ClipData clip = ClipData.newPlainText("کپی گردید", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "کپی گردید", Toast.LENGTH_SHORT).show();



    }

    public List<Obj_Discount> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDate)
        public TextView tvDate;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.tvDes)
        public TextView tvDes;
        @BindView(R.id.tvShippingCode)
        public TextView tvShippingCode;
        @BindView(R.id.ivDelete)
        public ImageView ivDelete;
        @BindView(R.id.loadingDelete)
        public View loadingDelete;


        public ItemViewHolder(View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Obj_Discount discount = listinfo.get(position);

        holder.tvDate.setText("تاریخ انقضا: "+discount.getExpire_time());
        holder.tvTitle.setText(discount.getTitle());
        holder.tvDes.setText(discount.getDescription());

        // A null or empty code hides the code row, so there is nothing to tap or copy.
        if (discount.getCode() != null&& discount.getCode().length()>0){
            holder.tvShippingCode.setVisibility(View.VISIBLE);
            holder.tvShippingCode.setText("کد تخفیف: "+discount.getCode());
            holder.tvShippingCode.setOnClickListener(v-> copyCode(discount,v));
        }else{
            holder.tvShippingCode.setVisibility(View.GONE);

        }

        holder.ivDelete.setOnClickListener(v-> removeItem(discount,position,v));
        // getIs_public turns a missing value into 1, so only discounts explicitly marked 0 can be
        // deleted. For example, is_public 0 with isDeleteing true shows the loading view and
        // leaves ivDelete invisible, so it still takes up its space.
        if (discount.getIs_public()==0){
            holder.ivDelete.setVisibility(View.VISIBLE);
            if (discount.isDeleteing()){
                holder.loadingDelete.setVisibility(View.VISIBLE);
                holder.ivDelete.setVisibility(View.INVISIBLE);
            }else{
                holder.loadingDelete.setVisibility(View.GONE);
                holder.ivDelete.setVisibility(View.VISIBLE);
            }
        }else{
            holder.ivDelete.setVisibility(View.INVISIBLE);
            holder.loadingDelete.setVisibility(View.GONE);
        }
    }
    /**
     * The gradient runs bottom to top from startcolor to endcolor, with a stroke of width
     * widthborder in colour strokecolor and corner radius corners.
     */
    public class RoundedGradientDrawable extends GradientDrawable {
        public RoundedGradientDrawable(int startcolor, int endcolor, int widthborder, int strokecolor, float corners) {
            super(Orientation.BOTTOM_TOP, new int[]{startcolor, endcolor});
            setStroke(widthborder, strokecolor);
            setShape(GradientDrawable.RECTANGLE);
            setCornerRadius(corners);
            // The radius only matters for radial gradients, which the next line selects.
            setGradientRadius(300.0f);
            setGradientType(GradientDrawable.RADIAL_GRADIENT);
        }
    }
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discount_list, parent, false);
        return new ItemViewHolder(itemView);
    }

    /**
     * Keeps a reference to the caller's list without copying it, so later changes made through
     * either side are shared; no change notification is sent.
     */
    public void setData(List<Obj_Discount> objects) {
        listinfo = objects;
    }


}
