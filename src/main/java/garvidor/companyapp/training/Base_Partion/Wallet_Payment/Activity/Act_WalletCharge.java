package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

/**
 * Shows the wallet and asks the server for a charge of the amount typed; its payment page then
 * opens in the browser.
 */
public class Act_WalletCharge extends AppCompatActivity implements PaymentView {

    public EditText edtAmount;
    public TextView tvWallet, tvSubmit;
    public View AVLoading;
    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private PaymentPresenter paymentPresenter;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_charge);
        contInst = this;
        edtAmount = findViewById(R.id.edtAmount);
        tvWallet = findViewById(R.id.tvWallet);
        tvSubmit = findViewById(R.id.tvSubmit);
        AVLoading = findViewById(R.id.AVLoading);
        ((TextView) findViewById(R.id.tv_title)).setText("شارژ کیف پول");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvSubmit.setOnClickListener(v -> tvSubmit());
        sharedPreference = new ClsSharedPreference(contInst);
        paymentPresenter = new PaymentPresenter(((Global) getApplication()).getGitHubComponent().retrofitApiInterface(), this);
        tvWallet.setText(Number_Formater_Aln.GetMoneyFormat(sharedPreference.get_wallet()) + " تومان");
    }

    public void tvSubmit() {
        String text = edtAmount.getText().toString().trim();
        long amount = text.isEmpty() ? 0 : Long.parseLong(text);
        if (amount <= 0) {
            Toast.makeText(contInst, "مبلغ را وارد نمایید", Toast.LENGTH_SHORT).show();
        } else if (Global.NetworkConnection(contInst)) {
            paymentPresenter.chargeWallet(sharedPreference.get_api_token(), sharedPreference.get_uuid(), amount);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void Response(Ser_Submit_Payment response) {
        if (response.isStatus()) {
            String url = response.getUrl();
            if (!url.startsWith("http://") && !url.startsWith("https://"))
                url = "https://" + url;
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            Toast.makeText(contInst, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showWait() {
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
        paymentPresenter.onDestroy();
        super.onDestroy();
    }
}
