/*
 * Tests the basket screen and the delivery form after it against the stub server. Rows are written
 * straight into the basket table; tapping pay sends basket/check, rejected rows are deleted from
 * the table and from the stored count, and only an all-accepted basket moves on to
 * Act_CompeleteInfo with a JSON copy of the rows. The form then requires address, postal code and
 * mobile before order/store, and opens the payment page as a browser intent.
 */
package garvidor.companyapp.training.Base_Partion.Bascket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Test;

import garvidor.companyapp.training.AppTestBase;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Activity.Act_CompeleteInfo;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity.Act_List_Buy_Packet;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

public class Act_List_Buy_PacketTest extends AppTestBase {

    /** Puts a product into the basket table, as the product page would. */
    private void basket(String uuid, String title, long price, int count, String attributes) {
        // Lets DbAdapter create the database first; OPEN_READWRITE alone does not create a missing
        // file, so the raw open below would fail without this.
        new DbAdapter(app).open().close();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath(DbAdapter.DATABASE_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            ContentValues row = new ContentValues();
            row.put("uuid", uuid);
            row.put("title", title);
            row.put("price", price);
            row.put("count", count);
            row.put("attributes", attributes);
            // attributes holds JSON array text; each attribute_uuid in it becomes an entry of
            // attributes_uuid in the checkout data.
            db.insert(DbAdapter.TABLE_BASCKETLIST, null, row);
        }
    }

    private int rowsInTable() {
        DbAdapter db = new DbAdapter(app).open();
        int size = db.SELECT_ITEM_BASCKETLIST().size();
        db.close();
        return size;
    }

    @Test
    public void anItemOutOfStockIsDeletedAndCheckoutStops() {
        basket("p-1", "کتاب آموزش جاوا", 120000, 2, "[{\"attribute_uuid\":\"attr-red\"}]");
        basket("p-2", "هدفون", 450000, 1, "[]");
        Act_List_Buy_Packet packet = launch(Act_List_Buy_Packet.class);
        assertEquals(2, packet.rvList.getChildCount());
        // The row shows the unit price, 120000 as 120,000, not price times count (240,000).
        assertEquals("120,000 تومان", ((TextView) packet.rvList.getChildAt(0).findViewById(R.id.tvPrice)).getText().toString());

        click(packet.findViewById(R.id.tv_add_bascket));
        waitFor(() -> rowsInTable() == 1);
        // The rejected row stays in the list with its state label shown, while the accepted first
        // row keeps its label hidden.
        waitFor(() -> shown(packet.rvList.getChildAt(1).findViewById(R.id.tvState)));
        assertFalse(shown(packet.rvList.getChildAt(0).findViewById(R.id.tvState)));
        assertNull(nextStarted());
    }

    @Test
    public void eachRejectedItemIsTheOneDeletedAndTheStoredCountIsTheRowsLeft() {
        // Three of these four rows are rejected, p-1 among them with attributes that are not JSON;
        // only p-3 is kept.
        basket("p-1", "کتاب آموزش جاوا", 120000, 1, "not json");
        basket("p-2", "هدفون", 450000, 1, "[]");
        basket("p-9", "کتاب حذف شده", 80000, 3, "[]");
        basket("p-3", "کتاب کاتلین", 95000, 1, "[{\"attribute_uuid\":\"attr-soft\"}]");
        Act_List_Buy_Packet packet = launch(Act_List_Buy_Packet.class);
        click(packet.findViewById(R.id.tv_add_bascket));
        waitFor(() -> requests("basket/check") == 1 && !shown(packet.rlLoading));
        DbAdapter db = new DbAdapter(app).open();
        assertEquals("p-3", db.SELECT_ITEM_BASCKETLIST().get(0).getUuid());
        assertEquals(1, db.SELECT_ITEM_BASCKETLIST().size());
        db.close();
        // The default -9 tells a missing key apart from a stored count; 1 matches the single row
        // left.
        assertEquals(1, app.getSharedPreferences("training_pref", Context.MODE_PRIVATE).getInt("count_paket", -9));
        assertNull(nextStarted());
    }

    @Test
    public void allItemsAcceptedGoOnToTheDeliveryDetailsWithTheirData() throws Exception {
        basket("p-1", "کتاب آموزش جاوا", 120000, 2, "[{\"attribute_uuid\":\"attr-red\"}]");
        Act_List_Buy_Packet packet = launch(Act_List_Buy_Packet.class);
        click(packet.findViewById(R.id.tv_add_bascket));
        waitFor(() -> requests("basket/check") == 1 && !shown(packet.rlLoading));
        Intent next = nextStarted();
        assertEquals(Act_CompeleteInfo.class.getName(), next.getComponent().getClassName());
        // Each row becomes one object: uuid as shopProduct_uuid, its attribute_uuid values as
        // attributes_uuid and count unchanged, here p-1, [attr-red], 2.
        JSONArray data = new JSONArray(next.getStringExtra("packetList_data"));
        assertEquals("p-1", data.getJSONObject(0).getString("shopProduct_uuid"));
        assertEquals("attr-red", data.getJSONObject(0).getJSONArray("attributes_uuid").getString(0));
        assertEquals(2, data.getJSONObject(0).getInt("count"));
    }

    @Test
    public void deletingTheLastRowShowsTheEmptyBasket() {
        basket("p-3", "کتاب کاتلین", 95000, 1, "[]");
        Act_List_Buy_Packet packet = launch(Act_List_Buy_Packet.class);
        // The delete tap's work is done by the time click has idled the main looper, so no waitFor
        // is needed.
        click(packet.rvList.getChildAt(0).findViewById(R.id.ivDelete));
        assertEquals(0, rowsInTable());
        TextView empty = packet.findViewById(R.id.tvNoitem);
        assertTrue(shown(empty));
        assertEquals("سبد خرید شما خالیست", empty.getText().toString());
        assertEquals(View.GONE, packet.findViewById(R.id.ll_tv_pay).getVisibility());
    }

    @Test
    public void theDeliveryDetailsAreRequiredAndTheOrderOpensItsUnpaidPaymentPage() {
        // The form is opened with the packetList_data extra the basket screen would pass.
        String data = "[{\"shopProduct_uuid\":\"p-1\",\"attributes_uuid\":[],\"count\":2}]";
        Act_CompeleteInfo info = launch(Act_CompeleteInfo.class, new Intent(app, Act_CompeleteInfo.class).putExtra("packetList_data", data));
        info.edtAddress.setText("تهران، خیابان انقلاب");
        info.edtPostalCode.setText("1234567890");
        click(info.tvSubmit);
        assertEquals("آدرس، کد پستی و موبایل را وارد نمایید", toast());
        // A missing mobile only shows the toast; no order/store request is sent.
        assertEquals(0, requests("order/store"));

        info.edtMobile.setText("09121111111");
        click(info.tvSubmit);
        waitFor(() -> org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent page = nextStarted();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The payment page opens as a VIEW intent on the stub's gateway/ path, outside the app.
        assertTrue(page.getDataString().startsWith(server.baseUrl() + "gateway/"));
        // The order's payment record sits at index 1 of the stub's payments; 240000 is count 2
        // times p-1's 120000, and the record is still unpaid.
        com.google.gson.JsonObject payment = server.db.getAsJsonArray("payments").get(1).getAsJsonObject();
        assertEquals(240000, payment.get("amount").getAsLong());
        assertFalse(payment.get("paid").getAsBoolean());
    }
}
