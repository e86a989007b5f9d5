package garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Adapter;

import android.content.Context;

import java.util.ArrayList;

import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Model.Obj_Provinces;

/**
 * The city spinner's rows: the same name rows as the provinces.
 */
public class Adapter_Cities extends Adapter_Provinces {

    public Adapter_Cities(Context context, int resource, ArrayList<Obj_Provinces> objects) {
        super(context, resource, objects);
    }
}
