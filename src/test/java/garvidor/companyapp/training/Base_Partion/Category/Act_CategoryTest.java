/*
 * Drives the category screen against the stub server and checks where each tap leads, how the list
 * pages, and how the screen reacts to a refused session. Every test opens the screen through open,
 * which waits until the list has an adapter and the loading panel is gone. Rows are tapped through
 * tap, which returns the intent that was started. The paging tests add copies of a stored category
 * to the server's data before launch, so the counts they assert follow from how many rows the
 * server then holds.
 */
package garvidor.companyapp.training.Base_Partion.Category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;

import garvidor.companyapp.training.AppTestBase;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class Act_CategoryTest extends AppTestBase {

    /**
     * Returns only after the first load has finished, so callers can read the item count right
     * away.
     */
    private Act_Category open(Intent intent) {
        Act_Category list = launch(Act_Category.class, intent);
        waitFor(() -> list.rvList.getAdapter() != null && !shown(list.rlLoading));
        return list;
    }

    private Intent tap(Act_Category list, int position) {
        // The click goes to the row's inner cl_item view, so the row at position must already be
        // laid out, or findViewHolderForAdapterPosition gives null.
        click(list.rvList.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cl_item));
        return nextStarted();
    }

    @Test
    public void aParentOpensItsChildrenAndALeafItsTrainings() {
        Act_Category top = open(new Intent(app, Act_Category.class));
        assertEquals(3, top.rvList.getAdapter().getItemCount());
        Intent children = tap(top, 0);
        // A parent category opens this same screen again, keyed by its own uuid.
        assertEquals(Act_Category.class.getName(), children.getComponent().getClassName());
        assertEquals("cat-prog", children.getStringExtra("product_uuid"));

        Act_Category programming = open(children);
        assertEquals(2, programming.rvList.getAdapter().getItemCount());
        Intent trainings = tap(programming, 0);
        // A category with no children opens the training list instead.
        assertEquals(Act_Category_Single.class.getName(), trainings.getComponent().getClassName());
        assertEquals("cat-android", trainings.getStringExtra("product_uuid"));
    }

    @Test
    public void theShopsCategoriesOpenItsProductList() {
        // The shop action lists shop categories, and tapping one passes category_uuid rather than
        // product_uuid.
        Act_Category shop = open(new Intent(app, Act_Category.class).putExtra("action", "shop"));
        assertEquals(2, shop.rvList.getAdapter().getItemCount());
        Intent products = tap(shop, 0);
        assertEquals(Act_List_All_Shop.class.getName(), products.getComponent().getClassName());
        assertEquals("shop-books", products.getStringExtra("category_uuid"));
    }

    @Test
    public void aSecondPageIsAskedOnlyAfterAFullFirstPage() {
        for (int i = 0; i < 30; i++) {
            // The copies of the category at index 3 join cat-prog's children, as the counts below
            // show. Its 2 children plus 30 copies make 32, so the first page fills 30 rows and the
            // second brings the last 2.
            JsonObject category = server.db.getAsJsonArray("categories").get(3).getAsJsonObject().deepCopy();
            category.addProperty("uuid", "cat-extra-" + i);
            server.db.getAsJsonArray("categories").add(category);
        }
        Act_Category list = open(new Intent(app, Act_Category.class).putExtra("product_uuid", "cat-prog"));
        assertEquals(30, list.rvList.getAdapter().getItemCount());
        list.rvList.scrollToPosition(29);
        waitFor(() -> list.rvList.getAdapter().getItemCount() == 32 && !shown(list.pv_loadingbt));
        list.rvList.scrollToPosition(31);
        // The condition holds at once, which gives any further load a turn before the check that
        // none started.
        waitFor(() -> true);
        assertFalse(shown(list.pv_loadingbt));
        // The short second page ends paging, so the server saw exactly two list calls.
        assertEquals(2, requests("category/list"));
    }

    @Test
    public void aRetryAfterAFailedPageReloadsTheListOnceAndPagesOnePageAtATime() {
        JsonObject broken = null;
        for (int i = 0; i < 60; i++) {
            JsonObject category = server.db.getAsJsonArray("categories").get(3).getAsJsonObject().deepCopy();
            category.addProperty("uuid", "cat-extra-" + i);
            // The copy made at i == 28 is the 31st child (2 + 28 + 1), the first row of page two.
            // Replacing its title with an object makes that page unreadable.
            if (i == 28) (broken = category).add("title", new JsonObject()); // page 2 cannot be read
            server.db.getAsJsonArray("categories").add(category);
        }
        Act_Category list = open(new Intent(app, Act_Category.class).putExtra("product_uuid", "cat-prog"));
        list.rvList.scrollToPosition(29);
        waitFor(() -> shown(list.rlRetry));
        broken.addProperty("title", "دسته");
        click(list.findViewById(R.id.tvTryAgin));
        // There are three calls so far: page one, the failed page two, and the retry, which starts
        // over from page one rather than asking for page two alone.
        waitFor(() -> requests("category/list") == 3 && !shown(list.rlLoading));
        assertEquals(30, list.rvList.getAdapter().getItemCount());
        list.rvList.scrollToPosition(29);
        waitFor(() -> list.rvList.getAdapter().getItemCount() == 60 && !shown(list.pv_loadingbt));
        list.rvList.scrollToPosition(59);
        waitFor(() -> list.rvList.getAdapter().getItemCount() == 62 && !shown(list.pv_loadingbt));
        waitFor(() -> true);
        // The 62 rows need pages of 30, 30 and 2; adding the failed call and the retry's reload
        // gives five list calls.
        assertEquals(5, requests("category/list"));
    }

    @Test
    public void aSessionThatLoggedOutGets401AndTheScreenEndsInLogoutAndSplash() {
        ClsSharedPreference pref = new ClsSharedPreference(app);
        String token = pref.get_api_token();
        Act_Category first = open(new Intent(app, Act_Category.class));
        first.SetLogOut();
        waitFor(() -> requests("user/logout") == 1);
        assertEquals("", pref.get_uuid());

        // the old session, used again, is refused
        pref.set_api_token(token);
        pref.set_uuid("u-1001");
        // Drops the intent started by the logout, so the later check reads the one caused by the
        // refused request.
        nextStarted();
        launch(Act_Category.class);
        // The 401 answer clears the stored uuid before Splash is opened.
        waitFor(() -> pref.get_uuid().isEmpty());
        assertEquals(Splash.class.getName(), nextStarted().getComponent().getClassName());
    }
}
