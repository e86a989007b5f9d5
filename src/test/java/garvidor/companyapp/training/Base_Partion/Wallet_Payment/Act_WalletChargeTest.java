/*
 * Checks the wallet charge screen. It covers the balance shown with a thousands separator,
 * refusing a zero amount before any request, opening the gateway page with a payment row stored
 * for a valid amount, and logout when the server has ended the session and the user submits.
 */
package garvidor.companyapp.training.Base_Partion.Wallet_Payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

import garvidor.companyapp.training.AppTestBase;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity.Act_WalletCharge;

public class Act_WalletChargeTest extends AppTestBase {

    @Test
    public void aSessionEndedOnTheServerLogsOutOnSubmit() {
        endSession();
        Act_WalletCharge charge = launch(Act_WalletCharge.class);
        charge.edtAmount.setText("200000");
        click(charge.tvSubmit);
        waitForLogout();
    }

    @Test
    public void showsTheWalletRefusesNoAmountAndOpensTheChargesPaymentPage() {
        Act_WalletCharge charge = launch(Act_WalletCharge.class);
        assertEquals("500,000 تومان", charge.tvWallet.getText().toString());

        // Zero counts as no amount, so the toast appears and no wallet/charge request is made.
        charge.edtAmount.setText("0");
        click(charge.tvSubmit);
        assertEquals("مبلغ را وارد نمایید", toast());
        assertEquals(0, requests("wallet/charge"));

        charge.edtAmount.setText("200000");
        click(charge.tvSubmit);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent page = nextStarted();
        // The started intent's data must be a gateway URL on the test server, and the charge must
        // be stored as the second payments row.
        assertTrue(page.getDataString().startsWith(server.baseUrl() + "gateway/"));
        assertEquals("شارژ کیف پول", server.db.getAsJsonArray("payments").get(1).getAsJsonObject().get("title").getAsString());
    }
}
