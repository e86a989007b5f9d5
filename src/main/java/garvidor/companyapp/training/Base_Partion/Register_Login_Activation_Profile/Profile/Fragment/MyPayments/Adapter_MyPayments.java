/*
 * Shows one payment per R.layout.item_row: its title, its amount with paid state, and its date.
 * Frg_MyPayments hands the list in through setData and then attaches the adapter it gets back, so
 * the list is in place before the RecyclerView asks for a count.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments.Model.Obj_Payment;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

public class Adapter_MyPayments extends RecyclerView.Adapter<Adapter_MyPayments.ViewHolder> {

    private final Context continst;
    private List<Obj_Payment> listinfo;

    public Adapter_MyPayments(Context context) {
        continst = context;
    }

    /**
     * Keeps the given list itself, not a copy, and sends no change notice, so rows on screen
     * change only when they are bound again.
     */
    public void setData(List<Obj_Payment> data) {
        listinfo = data;
    }

    @Override
    public int getItemCount() {
        // Reads listinfo directly, so setData has to run before the first layout pass.
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Obj_Payment item = listinfo.get(position);
        holder.tvTitle.setText(item.getTitle());
        // The long amount is turned into a string for GetMoneyFormat, followed by the toman label
        // and a paid or unpaid label chosen by isPaid.
        holder.tvDes.setText(Number_Formater_Aln.GetMoneyFormat(String.valueOf(item.getAmount())) + " تومان - "
                + (item.isPaid() ? "پرداخت شده" : "پرداخت نشده"));
        holder.tvDate.setText(item.getCreated_at());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context and attachToRoot false, because RecyclerView adds the
        // row to the parent itself.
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
