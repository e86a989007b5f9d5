/*
 * Shows a list of Obj_Category items as image-and-title rows and turns a row click into a screen
 * launch. setData supplies the list that getItemCount and onBindViewHolder read.
 * onCreateViewHolder inflates item_category, and the ViewHolder binds its views. onBindViewHolder
 * sizes the image, loads it through Glide from the stored file URL prefix plus the item's image
 * path, and installs the click listener. The action string passed to the constructor chooses which
 * screen opens.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Category.Act_Category;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_Category_list extends RecyclerView.Adapter<Adapter_Category_list.ViewHolder> {

    private Context continst;
    private ClsSharedPreference sharedPreference;
    private List<Obj_Category> listinfo;
    /**
     * Compared with "shop" on every click, so it must be non-null or equals throws.
     */
    private String action;


    public Adapter_Category_list(Context context, String listType, String action) {
        continst = context;
        sharedPreference = new ClsSharedPreference(continst);
        this.action = action;
    }

    public List<Obj_Category> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        // setData must run before the RecyclerView asks for a count, because listinfo stays null
        // until then.
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ViewGroup.LayoutParams lay_params = holder.iv_item_trains_AllTrains.getLayoutParams();
        // Width and height both come from the same Global.getSizeScreen value by integer division:
        // for 1080 the image becomes 360 by 270.
        lay_params.width = Global.getSizeScreen(continst) / 3;
        lay_params.height = Global.getSizeScreen(continst) / 4;
        holder.iv_item_trains_AllTrains.setLayoutParams(lay_params);

        // A TextView scrolls a marquee only while it is selected, so this lets the title scroll if
        // the row layout uses marquee ellipsizing.
        holder.tv_title_item_trains_allTrains.setSelected(true);
        holder.tv_title_item_trains_allTrains.setText(listinfo.get(position).getTitle());

        // The placeholder shows until the image arrives. ALL keeps both the fetched and the
        // resized image in the disk cache, and dontAnimate skips the fade-in.
        Glide.with(continst)
                .load(sharedPreference.get_file_url() + listinfo.get(position).getImage())
                .placeholder(R.drawable.ic_placholder_large)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(holder.iv_item_trains_AllTrains);

        holder.cl_item.setOnClickListener(view -> {
            Intent intent;
            // The shop list gets the uuid as category_uuid. Otherwise, next_level 1 opens
            // Act_Category and any other value, such as 2, opens Act_Category_Single, both with
            // product_uuid.
            if (action.equals("shop")) {
                intent = new Intent(continst, Act_List_All_Shop.class);
                intent.putExtra("category_uuid", listinfo.get(position).getUuid());
            } else {
                if (listinfo.get(position).getNext_level() == 1) {
                    intent = new Intent(continst, Act_Category.class);
                } else {
                    intent = new Intent(continst, Act_Category_Single.class);
                }
                intent.putExtra("product_uuid", listinfo.get(position).getUuid());
            }

            continst.startActivity(intent);
        });
    }

    @NonNull
    @Override
    public Adapter_Category_list.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row;
        // Passing parent with false applies the parent's layout params without attaching the row,
        // since RecyclerView attaches it itself.
        row = LayoutInflater.from(continst).inflate(R.layout.item_category, parent, false);
        return new ViewHolder(row);
    }

    public void setData(List<Obj_Category> data) {
        listinfo = data;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_trains_AllTrains)
        public ImageView iv_item_trains_AllTrains;
        @BindView(R.id.cl_item)
        public View cl_item;
        @BindView(R.id.tv_title_item_trains_allTrains)
        public TextView tv_title_item_trains_allTrains;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
