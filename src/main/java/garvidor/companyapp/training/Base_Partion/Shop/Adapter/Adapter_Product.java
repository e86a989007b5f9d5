/*
 * Binds Obj_Product rows into item_product views for a RecyclerView. setData swaps in the list the
 * adapter reads, and onCreateViewHolder inflates a row whose ViewHolder finds the image, title and
 * price views once. onBindViewHolder fills them for a position, loading the image with Glide from
 * the stored file url. showPrice is fixed at construction and decides for every row whether the
 * price shows.
 */
package garvidor.companyapp.training.Base_Partion.Shop.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Shop.Model.Obj_Product;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

/**
 * Rows of products or trainings: image, title and, when asked for, the price.
 */
public class Adapter_Product extends RecyclerView.Adapter<Adapter_Product.ViewHolder> {

    private final Context continst;
    private final ClsSharedPreference sharedPreference;
    private final boolean showPrice;
    /**
     * Kept by reference, so a caller that adds to this list and notifies the adapter sees the new
     * rows.
     */
    private List<Obj_Product> listinfo;

    public Adapter_Product(Context context, boolean showPrice) {
        continst = context;
        sharedPreference = new ClsSharedPreference(context);
        this.showPrice = showPrice;
    }

    public void setData(List<Obj_Product> data) {
        listinfo = data;
    }

    @Override
    public int getItemCount() {
        // setData must have run before the RecyclerView asks for a count.
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Obj_Product product = listinfo.get(position);
        holder.tvTitle.setText(product.getTitle());
        holder.tvPrice.setVisibility(showPrice ? View.VISIBLE : View.GONE);
        // The price is formatted from its decimal string and the currency word is appended after
        // it; the text is set even when the view is hidden.
        holder.tvPrice.setText(Number_Formater_Aln.GetMoneyFormat(String.valueOf(product.getPrice())) + " تومان");
        // The image path is joined straight onto the stored file url, so one of them has to supply
        // the separating slash. The placeholder shows until loading ends, and dontAnimate skips
        // the crossfade when a recycled row is bound again.
        Glide.with(continst)
                .load(sharedPreference.get_file_url() + product.getImage())
                .placeholder(R.drawable.ic_placholder_large)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(holder.ivImage);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(continst).inflate(R.layout.item_product, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final TextView tvTitle;
        final TextView tvPrice;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvPrice = itemView.findViewById(R.id.tvPrice);
        }
    }
}
