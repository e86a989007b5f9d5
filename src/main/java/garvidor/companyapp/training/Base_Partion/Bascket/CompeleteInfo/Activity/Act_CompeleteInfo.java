package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Activity;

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
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity.PaymentPresenter;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity.PaymentView;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * Takes the delivery details for the checked basket ("packetList_data") and sends the order; the
 * order's payment page then opens in the browser.
 */
public class Act_CompeleteInfo extends AppCompatActivity implements PaymentView {

    public EditText edtAddress, edtPostalCode, edtMobile;
    public TextView tvSubmit;
    public View AVLoading;
    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private PaymentPresenter paymentPresenter;
    private String packetList_data;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compelete_info);
        contInst = this;
        edtAddress = findViewById(R.id.edtAddress);
        edtPostalCode = findViewById(R.id.edtPostalCode);
        edtMobile = findViewById(R.id.edtMobile);
        tvSubmit = findViewById(R.id.tvSubmit);
        AVLoading = findViewById(R.id.AVLoading);
        ((TextView) findViewById(R.id.tv_title)).setText("تکمیل اطلاعات");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvSubmit.setOnClickListener(v -> tvSubmit());
        sharedPreference = new ClsSharedPreference(contInst);
        paymentPresenter = new PaymentPresenter(((Global) getApplication()).getGitHubComponent().retrofitApiInterface(), this);
        packetList_data = getIntent().getStringExtra("packetList_data");
    }

    public void tvSubmit() {
        String address = edtAddress.getText().toString().trim();
        String postal_code = edtPostalCode.getText().toString().trim();
        String mobile = edtMobile.getText().toString().trim();
        if (address.isEmpty() || postal_code.isEmpty() || mobile.isEmpty()) {
            Toast.makeText(contInst, "آدرس، کد پستی و موبایل را وارد نمایید", Toast.LENGTH_SHORT).show();
        } else if (Global.NetworkConnection(contInst)) {
            paymentPresenter.submitOrder(sharedPreference.get_api_token(), sharedPreference.get_uuid(), packetList_data, address, postal_code, mobile);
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
