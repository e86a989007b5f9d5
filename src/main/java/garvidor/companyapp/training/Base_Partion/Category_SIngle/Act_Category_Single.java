/*
 * Reuses the list and paging of ProductListActivity. This subclass only supplies a category uuid
 * and how each page is loaded.
 */
package garvidor.companyapp.training.Base_Partion.Category_SIngle;

import android.os.Bundle;

import garvidor.companyapp.training.Base_Partion.Shop.ProductListActivity;

/**
 * The trainings of the category in the "product_uuid" extra, page by page.
 */
public class Act_Category_Single extends ProductListActivity {

    private String category_uuid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The category uuid arrives in the extra named "product_uuid".
        category_uuid = getIntent().getStringExtra("product_uuid");
        createList("دوره ها", false);
    }

    @Override
    protected void getPage(int current_page) {
        // Each page request passes the page number and the same category uuid to getTrainings.
        productListPresenter.getTrainings(current_page, category_uuid);
    }
}
