/*
 * Adapts a list of Obj_Provinces to a Spinner. ArrayAdapter inflates or reuses each row, and this
 * class then overwrites the text of both the closed view and the drop-down rows with the item's
 * name.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Model.Obj_Provinces;

/**
 * Spinner rows that show each province's name. The row layout is a single TextView.
 */
public class Adapter_Provinces extends ArrayAdapter<Obj_Provinces> {

    public Adapter_Provinces(Context context, int resource, ArrayList<Obj_Provinces> objects) {
        super(context, resource, objects);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // ArrayAdapter itself requires the row it builds from this resource to be a TextView, so
        // this cast matches what super returns.
        TextView row = (TextView) super.getView(position, convertView, parent);
        // Replaces the text ArrayAdapter set from toString(), which Obj_Provinces does not
        // override, with the name. A null name shows an empty row.
        row.setText(getItem(position).getName());
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        // The drop-down list builds its rows separately, so it needs the same override or its rows
        // would show the default toString text.
        TextView row = (TextView) super.getDropDownView(position, convertView, parent);
        row.setText(getItem(position).getName());
        return row;
    }
}
