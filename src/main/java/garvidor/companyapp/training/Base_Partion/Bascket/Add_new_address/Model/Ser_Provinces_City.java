/*
 * Parsed answer of the province and city request. One Obj_Provinces type serves both lists, and
 * setCities lets a caller swap the city list.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ser_Provinces_City {
    /**
     * If a key is missing from the JSON, that list stays null, not empty.
     */
    @SerializedName("states")
    @Expose
    private List<Obj_Provinces> states;
    @SerializedName("cities")
    @Expose
    private List<Obj_Provinces> cities;

    public List<Obj_Provinces> getStates() {
        return states;
    }

    public List<Obj_Provinces> getCities() {
        return cities;
    }

    public void setCities(List<Obj_Provinces> cities) {
        this.cities = cities;
    }
}
