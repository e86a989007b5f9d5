/*
 * Drives Act_Checkout's WebView payment page: its URL and header, the back-press confirmation,
 * link routing, load errors and the page's wallet bridge, reading each result from Robolectric
 * shadows rather than a real browser.
 */
package garvidor.companyapp.training.Base_Partion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import garvidor.companyapp.training.AppTestBase;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity.Act_WalletCharge;
import garvidor.companyapp.training.R;

public class Act_CheckoutTest extends AppTestBase {

    private Act_Checkout open() {
        return launch(Act_Checkout.class, new Intent(app, Act_Checkout.class).putExtra("product_uuid", "tr-1"));
    }

    @Test
    public void loadsThePaymentPageWithTheSessionAndLeavesOnlyWhenConfirmed() {
        Act_Checkout checkout = open();
        ShadowWebView web = shadowOf(checkout.webView);
        // The path ends with the product_uuid extra, tr-1; u-1001 is the uuid of the seeded user
        // the base class signs in.
        assertEquals("https://payments.example/payment/checkout/tr-1", web.getLastLoadedUrl());
        assertEquals("u-1001", web.getLastAdditionalHttpHeaders().get("X-User-Uuid"));

        // A back press only opens the confirmation dialog; the activity finishes once that
        // dialog's tvOk is tapped.
        checkout.onBackPressed();
        assertFalse(checkout.isFinishing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvOk));
        assertTrue(checkout.isFinishing());
    }

    @Test
    public void theAppsOwnSchemeClosesItWhileAWebLinkLoadsInPlace() {
        Act_Checkout checkout = open();
        WebViewClient client = shadowOf(checkout.webView).getWebViewClient();
        // false lets the WebView load the page itself; true, for the app's scheme, means the
        // activity took the link, started an intent in its own package and finished.
        assertFalse(client.shouldOverrideUrlLoading(checkout.webView, "https://payments.example/bank"));
        assertFalse(checkout.isFinishing());
        assertTrue(client.shouldOverrideUrlLoading(checkout.webView, "sampleacademy://payment?status=ok"));
        assertEquals(app.getPackageName(), nextStarted().getPackage());
        assertTrue(checkout.isFinishing());
    }

    @Test
    public void aLoadErrorToastsAndCloses() {
        Act_Checkout checkout = open();
        // On a failing load such as ERROR_HOST_LOOKUP the screen shows the errorserver text and
        // finishes.
        shadowOf(checkout.webView).getWebViewClient().onReceivedError(checkout.webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", "https://payments.example");
        assertEquals(app.getString(R.string.errorserver), toast());
        assertTrue(checkout.isFinishing());
    }

    @Test
    public void theWalletLinkOfThePageOpensTheWalletCharge() {
        // Calls the bridge method directly, as the page's JavaScript would, on a new wrapper
        // around the opened screen.
        new Act_Checkout.WebAppInterface(open()).goToWalletPage();
        assertEquals(Act_WalletCharge.class.getName(), nextStarted().getComponent().getClassName());
    }
}
