/*
 * Base for screens that submit a payment request. A subclass sets its layout and calls
 * createPayment, which binds the toolbar, submit button and spinner and builds a PaymentPresenter
 * with this activity as its view. A submit click calls the subclass's tvSubmit, which starts the
 * request. The answer returns here on the main thread: an accepted one opens its url, and a
 * declined one shows its message.
 */
package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedLogout;

/**
 * A screen whose submit asks the server for something to pay; the payment page it answers opens
 * in the browser, as the club form does.
 */
public abstract class PaymentActivity extends AppCompatActivity implements PaymentView {

    public TextView tvSubmit;
    public View AVLoading;
    protected Context contInst;
    protected ClsSharedPreference sharedPreference;
    protected PaymentPresenter paymentPresenter;

    /**
     * Runs on each submit click; the subclass checks its input and calls paymentPresenter.
     */
    public abstract void tvSubmit();

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Binds the toolbar, submit and its spinner of the layout already set.
     */
    protected void createPayment(String title) {
        contInst = this;
        tvSubmit = findViewById(R.id.tvSubmit);
        AVLoading = findViewById(R.id.AVLoading);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvSubmit.setOnClickListener(v -> tvSubmit());
        sharedPreference = new ClsSharedPreference(contInst);
        paymentPresenter = new PaymentPresenter(((Global) getApplication()).getGitHubComponent().retrofitApiInterface(), this, new UnauthorizedLogout(this));
    }

    @Override
    public void Response(Ser_Submit_Payment response) {
        // false means the server answered but declined, so its message is shown instead of a page.
        if (response.isStatus()) {
            String url = response.getUrl();
            if (!url.startsWith("http://") && !url.startsWith("https://"))
                url = "https://" + url;
            // ACTION_VIEW lets the system choose an app for the url; this activity stays open
            // behind it.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            Toast.makeText(contInst, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showWait() {
        // INVISIBLE keeps the button's space, so the spinner takes its place without shifting the
        // layout and the button cannot be tapped again during the request.
        tvSubmit.setVisibility(View.INVISIBLE);
        AVLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        AVLoading.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_Submit_Payment response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // Disposes running requests so no answer reaches this destroyed screen.
        paymentPresenter.onDestroy();
        super.onDestroy();
    }
}
