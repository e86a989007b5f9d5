/*
 * Checks the shop product list: logout on an ended session, a category's products with formatted
 * prices, and an EventBus finish_Act_List_All_Shop event finishing every open instance. It also
 * checks that Act_Category_Single lists a training category's items without price text.
 */
package garvidor.companyapp.training.Base_Partion.Shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import garvidor.companyapp.training.AppTestBase;
import garvidor.companyapp.training.BaseModel.EventModel;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.R;

public class Act_List_All_ShopTest extends AppTestBase {

    @Test
    public void aSessionEndedOnTheServerLogsOut() {
        endSession();
        launch(Act_List_All_Shop.class);
        waitForLogout();
    }

    @Test
    public void listsACategorysProductsWithPricesAndFinishesWhenTheBasketOpensANewOne() {
        // With category_uuid shop-books two products are expected, and the first shows its price
        // with a thousands separator. The list opened without the extra is expected to show three.
        Act_List_All_Shop books = launch(Act_List_All_Shop.class,
                new Intent(app, Act_List_All_Shop.class).putExtra("category_uuid", "shop-books"));
        waitFor(() -> books.rvList.getChildCount() == 2);
        TextView price = books.rvList.getChildAt(0).findViewById(R.id.tvPrice);
        assertEquals("120,000 تومان", price.getText().toString());

        Act_List_All_Shop all = launch(Act_List_All_Shop.class);
        waitFor(() -> all.rvList.getChildCount() == 3);

        // Both instances are open at the same time, so this one event must finish both of them.
        EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.finish_Act_List_All_Shop, null));
        assertTrue(books.isFinishing() && all.isFinishing());
    }

    @Test
    public void aCategorysTrainingsAreListedWithoutPrices() {
        Act_Category_Single trainings = launch(Act_Category_Single.class,
                new Intent(app, Act_Category_Single.class).putExtra("product_uuid", "cat-android"));
        waitFor(() -> trainings.rvList.getChildCount() == 2);
        assertTrue(texts(trainings.rvList).contains("اندروید پیشرفته"));
        // No row may contain the currency word used in prices.
        assertTrue(!texts(trainings.rvList).contains("تومان"));
    }
}
