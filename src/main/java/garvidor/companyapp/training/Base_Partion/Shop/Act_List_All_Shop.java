package garvidor.companyapp.training.Base_Partion.Shop;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import garvidor.companyapp.training.BaseModel.EventModel;

/**
 * The shop's products, page by page: those of the "category_uuid" extra, or all of them. It
 * finishes when the basket announces a new shop list.
 */
public class Act_List_All_Shop extends ProductListActivity {

    private String category_uuid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        category_uuid = getIntent().getStringExtra("category_uuid");
        if (category_uuid == null) category_uuid = "";
        // Registered for the whole life of the screen, since the basket posts while it is stopped.
        EventBus.getDefault().register(this);
        createList("فروشگاه", true);
    }

    @Override
    protected void getPage(int current_page) {
        productListPresenter.getProducts(current_page, category_uuid);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        if (event.getType() == EventModel.TYPE_MODEL.finish_Act_List_All_Shop) finish();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
