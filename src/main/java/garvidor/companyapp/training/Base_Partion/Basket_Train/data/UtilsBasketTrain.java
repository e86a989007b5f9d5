/*
 * Keeps a basket of training item uuids stored through ClsSharedPreference and keeps basket
 * buttons on screen in step with it. The static helpers first check login. They then toggle the
 * item through the shared instance from Global.getUtilsBasketTrain(context) and swap the button's
 * drawables and text to match. Each instance method reads the whole stored list, changes it, and
 * writes it back with setListBasketTrain. It then posts an update_basket_train EventBus event
 * carrying "add", "remove" or "removeAll", so listeners can refresh after the new list is saved.
 */
package garvidor.companyapp.training.Base_Partion.Basket_Train.data;

import CustomView.TextImageView;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import garvidor.companyapp.training.Base_Partion.Main.Activity.EventModel;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class UtilsBasketTrain {
    private ClsSharedPreference sharedPreference ;
    public UtilsBasketTrain(ClsSharedPreference clsSharedPreferenceTrain) {
        sharedPreference = clsSharedPreferenceTrain ;
        }

    public static void onAddBasketSingleClick(Context context , String uuid , View btnBasket ,
                                              Resources resources , TextImageView tvTitleBtnAddBasket,
                                              View view) {
        // Without braces, the first else pairs with the basket check and the second else pairs
        // with the login check. A logged-out user therefore only gets the login dialog and the
        // basket is untouched.
        if (new ClsSharedPreference(context).isLoggedIn())
            if (!Global.getUtilsBasketTrain(context).findInBasketTrain(uuid)) {
                Global.getUtilsBasketTrain(context).addToBasketTrain(uuid);
                // Red background plus the remove text and delete icon mark an item that is now in
                // the basket; the else branch restores the add look.
                btnBasket.setBackground(resources.getDrawable(R.drawable.bg_btn_payment_red));
                tvTitleBtnAddBasket.setText(resources.getString(R.string.removeOfBasket));
                tvTitleBtnAddBasket.setCompoundDrawablesRelative(null, null, resources.getDrawable(R.drawable.ic_basket_delete), null);

            } else {
                Global.getUtilsBasketTrain(context).removeFromBasketTrain(uuid);
                btnBasket.setBackground(resources.getDrawable(R.drawable.bg_btn_payment));
                tvTitleBtnAddBasket.setText(resources.getString(R.string.addToBasket));
                tvTitleBtnAddBasket.setCompoundDrawablesRelative(null, null, resources.getDrawable(R.drawable.ic_basket_add), null);
            }
        else
            Global.showdialogin(context);
    }

    public static void onAddBasketClick(Context context, String uuid, ImageView img_basket, View view) {
        if (new ClsSharedPreference(context).isLoggedIn()) {
            toggleBasket(context, uuid, img_basket);
        } else {
            Global.showdialogin(context);
        }
    }

    /**
     * The icon is hidden first and shown only when countExam parses to a positive integer. For
     * example, null, "" or "0" leave it hidden, while "3" shows it. countExam must be null, empty
     * or decimal digits for Integer.parseInt to succeed.
     */
    public static void setConfigAndClickAddBasket(Context context , String uuid, ImageView img_basket, String countExam) {
            img_basket.setVisibility(View.GONE);
        if (countExam != null && countExam.length() > 0 && Integer.parseInt(countExam) > 0) {
            img_basket.setVisibility(View.VISIBLE);
            Resources res = context.getResources();
            if (!Global.getUtilsBasketTrain(context).findInBasketTrain(uuid)) {
                img_basket.setBackground(res.getDrawable(R.drawable.bg_green_basket));
                img_basket.setImageDrawable(res.getDrawable(R.drawable.ic_basket_add));
            } else {
                img_basket.setBackground(res.getDrawable(R.drawable.bg_red_basket));
                img_basket.setImageDrawable(res.getDrawable(R.drawable.ic_basket_delete));
            }
        // The listener is attached only inside the positive-count branch, so a hidden icon gets no
        // click handler here.
        img_basket.setOnClickListener(v -> onAddBasketClick(context, uuid, img_basket, v));
        }
    }
    /**
     * Same rule as the icon variant, but visibility is not changed. When the count is not
     * positive, the button keeps whatever look and listener it already had.
     */
    public static void setConfigAndClickAddBasketSingle(Context context , String uuid, View btnBasket, TextImageView tvTitleBtnAddBasket, String countExam) {
            if (countExam != null && countExam.length() > 0 && Integer.parseInt(countExam) > 0) {
                Resources res = context.getResources();
                if (!Global.getUtilsBasketTrain(context).findInBasketTrain(uuid)) {
                    btnBasket.setBackground(res.getDrawable(R.drawable.bg_btn_payment));
                    tvTitleBtnAddBasket.setText(res.getString(R.string.addToBasket));
                    tvTitleBtnAddBasket.setCompoundDrawablesRelative(null, null, res.getDrawable(R.drawable.ic_basket_add), null);
                } else {
                    btnBasket.setBackground(res.getDrawable(R.drawable.bg_btn_payment_red));
                    tvTitleBtnAddBasket.setText(res.getString(R.string.removeOfBasket));
                    tvTitleBtnAddBasket.setCompoundDrawablesRelative(null, null, res.getDrawable(R.drawable.ic_basket_delete), null);
                }
                // The Resources fetched above are captured so each click restyles the button with
                // the same instance.
                btnBasket.setOnClickListener(v -> onAddBasketSingleClick(context, uuid, btnBasket, res, tvTitleBtnAddBasket, v));
            }

    }


    /**
     * The stored basket is updated before the null check. A caller with no icon can pass null to
     * toggle the item without touching any view.
     */
    public static void toggleBasket(Context context, String uuid, ImageView img_basket) {
        Resources res = context.getResources();
        if (!Global.getUtilsBasketTrain(context).findInBasketTrain(uuid)) {
            Global.getUtilsBasketTrain(context).addToBasketTrain(uuid);
            if (img_basket == null) return;
            img_basket.setBackground(res.getDrawable(R.drawable.bg_red_basket));
            img_basket.setImageDrawable(res.getDrawable(R.drawable.ic_basket_delete));
        } else {
            Global.getUtilsBasketTrain(context).removeFromBasketTrain(uuid);
            if (img_basket == null) return;
            img_basket.setBackground(res.getDrawable(R.drawable.bg_green_basket));
            img_basket.setImageDrawable(res.getDrawable(R.drawable.ic_basket_add));
        }
    }




    /**
     * Returns false for an item already present or when saving throws, and true after the list is
     * saved and the "add" event is posted. Together with this duplicate check, each uuid appears
     * at most once.
     */
    public boolean addToBasketTrain(String uuid) {
        try {
            if (findInBasketTrain(uuid))
                return false;

            List<String> models = getListBasketTrain();
            models.add(uuid);

            setListBasketTrain(models);
            // The event is posted only after saving, so a listener that rereads the list sees the
            // new item.
            EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.update_basket_train, "add"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
    /**
     * A linear scan with equals over the stored list. Because the stored value's equals is called,
     * a null uuid simply yields false.
     */
    public boolean findInBasketTrain(String uuid) {
        List<String> models = getListBasketTrain();
        for (int i = 0; i < models.size(); i++)
            if (models.get(i).equals(uuid))
                return true;
        return false;
    }
    public List<String> getListBasketTrain() {
        return sharedPreference.getListBasketTrain();
    }

    /**
     * Replaces the list with an empty one and posts "removeAll". It returns false only when saving
     * or posting throws.
     */
    public boolean removeAllBasketTrain() {
        try {
            setListBasketTrain(new ArrayList<String>());
            EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.update_basket_train, "removeAll"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
    /**
     * Returns true only when a matching entry was found. Exceptions are printed and swallowed, so
     * the result is whatever the flag held when the failure happened.
     */
    public boolean removeFromBasketTrain(String uuid) {
        boolean isDeleted = false;
        try {
            List<String> models = getListBasketTrain();

            for (int i = 0; i < models.size(); i++) {
                if (models.get(i).equals(uuid)) {
                    isDeleted = true;
                    models.remove(i);
                    // Stopping after the first match avoids the index shift that removing inside
                    // the loop would cause. Since adds reject duplicates, one removal clears the
                    // uuid.
                    break;
                }
            }

            // The list is saved and the event posted even when nothing was removed
            setListBasketTrain(models);
            EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.update_basket_train, "remove"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isDeleted;
    }
    /**
     * Writes the full list as given and posts no event; posting is left to the calling methods.
     */
    public void setListBasketTrain(List<String> models) {
        sharedPreference.setListBasketTrain(models);

    }

}
