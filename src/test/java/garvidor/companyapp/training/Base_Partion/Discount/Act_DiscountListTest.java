/*
 * Drives the discount list screen against the seeded test server. It checks which rows show the
 * delete and shipping-code controls, copying a code, paging, deleting, and logout when the session
 * is refused. Each test opens the screen through open(), which waits until the first page has rows
 * and the loading overlay is gone. The test then acts on RecyclerView children by position and
 * checks the adapter count, toasts, request counts and the server's discounts table. Deletes pass
 * through a confirmation dialog, so each delete is followed by confirm() before its request can
 * happen.
 */
package garvidor.companyapp.training.Base_Partion.Discount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import garvidor.companyapp.training.AppTestBase;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class Act_DiscountListTest extends AppTestBase {

    /**
     * Waits for both a non-empty adapter and a hidden rlLoading, so later getChildAt calls find
     * bound rows rather than the loading state.
     */
    private Act_DiscountList open() {
        Act_DiscountList list = launch(Act_DiscountList.class);
        waitFor(() -> list.rvList.getAdapter().getItemCount() > 0 && !shown(list.rlLoading));
        return list;
    }

    private void confirm() {
        // Uses whichever dialog was shown last, so it must run right after the action that opened
        // the confirmation.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvOk));
    }

    @Test
    public void listsPublicAndOwnDiscountsAndCopiesACode() {
        Act_DiscountList list = open();
        assertEquals(3, list.rvList.getAdapter().getItemCount());
        // Row 1 is expected to be the user's own discount with its delete icon shown. Row 0 is a
        // public one with ivDelete INVISIBLE, and row 2 has no shipping code, so that view is
        // GONE.
        View own = list.rvList.getChildAt(1);
        assertTrue(shown(own.findViewById(R.id.ivDelete)));
        assertEquals(View.INVISIBLE, list.rvList.getChildAt(0).findViewById(R.id.ivDelete).getVisibility());
        assertEquals(View.GONE, list.rvList.getChildAt(2).findViewById(R.id.tvShippingCode).getVisibility());

        click(own.findViewById(R.id.tvShippingCode));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("BIRTH30", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("کپی گردید", toast());
    }

    @Test
    public void aSecondPageIsAskedOnlyAfterAFullFirstPage() {
        // Eight copies of the first seeded discount, each with its own uuid, join the three seeded
        // ones to make 11. The first page is expected to hold 10 of them and a second page the one
        // left.
        for (int i = 0; i < 8; i++) {
            JsonObject discount = server.db.getAsJsonArray("discounts").get(0).getAsJsonObject().deepCopy();
            discount.addProperty("uuid", "extra-" + i);
            server.db.getAsJsonArray("discounts").add(discount);
        }
        Act_DiscountList list = open();
        assertEquals(10, list.rvList.getAdapter().getItemCount());
        list.rvList.scrollToPosition(9);
        // Scrolling to row 9, the last of a full first page, should fetch page two and bring the
        // count to 11. Scrolling on to row 10 must not fetch again, because page two held a single
        // row, so discount/list is requested exactly twice.
        waitFor(() -> list.rvList.getAdapter().getItemCount() == 11 && !shown(list.pv_loadingbt));
        list.rvList.scrollToPosition(10);
        // The condition is already true; the call only lets pending work run before the checks
        // that nothing more was loaded.
        waitFor(() -> true);
        assertFalse(shown(list.pv_loadingbt));
        assertEquals(2, requests("discount/list"));
    }

    @Test
    public void deletingAnOwnDiscountRemovesItAndAPublicOneStays() {
        Act_DiscountList list = open();
        click(list.rvList.getChildAt(1).findViewById(R.id.ivDelete));
        confirm();
        waitFor(() -> list.rvList.getAdapter().getItemCount() == 2);
        assertEquals("کد تخفیف حذف شد", toast());

        // Calls deleteItem directly to ask for the removal of dis-1, a public discount at position
        // 0. The server's refusal toast must leave the list at 2 rows and the server table at 3
        // entries.
        list.deleteItem("dis-1", 0);
        confirm();
        waitFor(() -> "این کد تخفیف قابل حذف نیست".equals(toast()));
        assertEquals(2, list.rvList.getAdapter().getItemCount());
        assertEquals(3, server.db.getAsJsonArray("discounts").size());
    }

    @Test
    public void aDeleteAskedBeforeAnEarlierOneEndsRemovesItsOwnRow() {
        Act_DiscountList list = open();
        // The second delete is asked for while the first is under way. Once the first removal
        // lands, the list has 2 rows and position 2 no longer exists, yet confirming must still
        // remove dis-3's row and leave only the remaining titled discount.
        list.deleteItem("dis-2", 1);
        confirm();
        list.deleteItem("dis-3", 2);
        waitFor(() -> list.rvList.getAdapter().getItemCount() == 2);
        confirm();
        waitFor(() -> requests("discount/destroy") == 2 && list.rvList.getAdapter().getItemCount() == 1);
        assertEquals(2, server.db.getAsJsonArray("discounts").size());
        assertTrue(texts(list.rvList).contains("تخفیف نوروزی"));
    }

    @Test
    public void aRefusedSessionEndsInLogout() {
        // An api token the test server does not accept makes the first list request fail as an
        // ended session. The screen is expected to call user/logout once, clear the stored uuid to
        // "" and start Splash.
        new ClsSharedPreference(app).set_api_token("dead");
        launch(Act_DiscountList.class);
        waitFor(() -> requests("user/logout") == 1);
        assertEquals("", new ClsSharedPreference(app).get_uuid());
        assertEquals(Splash.class.getName(), nextStarted().getComponent().getClassName());
    }
}
