/*
 * Shows a payment checkout page for one product inside a WebView, loading the checkout address
 * with user and device headers taken from shared preferences and Global. A nested WebViewClient
 * shows the loading overlay while each page loads, passes non-web links to other apps and closes
 * the screen on this app's own scheme or on a load error. A JavaScript bridge named "Android" lets
 * the page open the wallet charge screen. Both the system back press and the toolbar back icon go
 * through a confirm dialog before finishing. Callers start it through open, which stores the
 * product id that onCreate reads.
 */
package garvidor.companyapp.training.Base_Partion;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.HashMap;
import java.util.Map;

import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity.Act_WalletCharge;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Act_Checkout extends AppCompatActivity {
    private Context                contInst;
    public  WebView                webView;
    public  RelativeLayout         loadingLayout;
    public  TextView               titleView;
    private Dialog_Custom          Dialog_CustomeInst;

    /**
     * Wraps the base context with ViewPump before the activity uses it, so layout inflation passes
     * through that library.
     */
    @Override public final void attachBaseContext(Context newBase) { super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase)); }
    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);
        // Views must be bound first, because titleView and webView are used right after.
        _bindViews();
        contInst         = Act_Checkout.this;
        final ClsSharedPreference sharedPreference =new ClsSharedPreference(Act_Checkout.this);
        titleView.setText("پرداخت");
        // JavaScript must be on for the checkout page's scripts and for the bridge added below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new CheckoutWebViewClient());
        webView.getSettings().setPluginState(WebSettings.PluginState.OFF);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setUserAgentString("Android Mozilla/5.0 AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30");
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().supportZoom();
        // These headers are passed with the loadUrl call below, so they go with that initial
        // request.
        Map<String, String> parmes = new HashMap<>();
        parmes.put("X-User-Api-Token", sharedPreference.get_api_token());
        parmes.put("X-User-Uuid", sharedPreference.get_uuid());
        parmes.put("X-Device-Id", Global.getDeviceId(contInst));
        parmes.put("X-Device-Os", "android");
        parmes.put("X-Flavor", "product");
        // The id comes from the extra set in open; if it is absent, getStringExtra returns null
        // and the concatenation appends the text "null".
        webView.loadUrl("https://payments.example/payment/checkout/"+getIntent().getStringExtra("product_uuid"),parmes);
        // Page scripts reach WebAppInterface as the global object Android, for example by calling
        // Android.goToWalletPage().
        webView.addJavascriptInterface(new WebAppInterface(Act_Checkout.this), "Android");
        // This plain chrome client replaces the one set earlier; a WebView keeps only the last one
        // set.
        webView.setWebChromeClient(new WebChromeClient() {});
    }
    @Override public final void onDestroy() { webView.destroy(); super.onDestroy(); }
    /**
     * Back never finishes directly; the confirm dialog decides.
     */
    @Override public void onBackPressed() { showdialog(); }
    public static void open(Context ctx, String prId){Intent intent = new Intent(ctx, Act_Checkout.class);intent.putExtra("product_uuid",prId);ctx.startActivity(intent);}
    private void showdialog(){
        // The dialog is kept in a field so both click callbacks can dismiss it; each call builds a
        // new dialog and overwrites the field.
        Dialog_CustomeInst =new Dialog_Custom(contInst, Act_Checkout.this::onExitConfirmedClick, Act_Checkout.this::onExitCancelledClick);
        Dialog_CustomeInst.setMessag("آیا مایل به خروج از صفحه پرداخت هستید ؟");
        Dialog_CustomeInst.setOkText("بلی");Dialog_CustomeInst.setCancelText("نه ادامه میدهم");
        Dialog_CustomeInst.setTitle("خروج");Dialog_CustomeInst.show();
    }
    private void _bindViews() {
        webView       = findViewById(R.id.wvCheckout);
        loadingLayout = findViewById(R.id.rlCheckout_loading);
        titleView     = findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
    }
    private void onBackClick(View view) { showdialog(); }
    /**
     * Dismissing before finish closes the dialog window while the activity still exists.
     */
    private void onExitConfirmedClick(View view) { Dialog_CustomeInst.dismiss();finish(); }
    private void onExitCancelledClick(View view) { Dialog_CustomeInst.dismiss(); }

    public class CheckoutWebViewClient extends WebViewClient {
        /**
         * Hides the overlay that onPageStarted showed, so it is visible only while a page loads.
         */
        @Override public void onPageFinished(WebView view, String url) { super.onPageFinished(view, url); loadingLayout.setVisibility(View.GONE); }
        @Override public void onPageStarted(WebView view, String url, Bitmap favicon) { super.onPageStarted(view, url, favicon); loadingLayout.setVisibility(View.VISIBLE);}
        // Non-web schemes go to other apps; this app's own scheme also closes the checkout.
        @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // For example, an https link returns false and loads in the WebView, while a tel link
            // is sent as ACTION_VIEW to whatever app handles it.
            Uri parsed = Uri.parse(url);
            String scheme = parsed.getScheme();
            if ("http".equals(scheme) || "https".equals(scheme)) return false;
            Intent intent = new Intent(Intent.ACTION_VIEW, parsed);
            // A link whose scheme equals the appkey string is limited to this package and then
            // closes the checkout, even when no activity caught it.
            boolean thisApp = getString(R.string.appkey).equals(scheme);
            if (thisApp) {intent.setPackage(getPackageName());}
            try { startActivity(intent); } catch (ActivityNotFoundException e) { e.printStackTrace(); }
            if (thisApp) { finish(); }
            return true;
        }
        /**
         * Any reported load error shows a server error toast and closes the checkout.
         */
        @Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Toast.makeText(contInst,R.string.errorserver, Toast.LENGTH_SHORT).show();
            finish();
        }
    }
    /**
     * Holds the context it was given and starts the wallet charge screen from it when the page
     * calls goToWalletPage, which runs on a WebView background thread, not the UI thread.
     */
    public static class WebAppInterface {
        public final Context context;
        public WebAppInterface(Context c) { context = c; }
        @JavascriptInterface
        public void goToWalletPage() {
            Intent intent = new Intent(context, Act_WalletCharge.class);context.startActivity(intent);
        }
    }
}
