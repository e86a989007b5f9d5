/*
 * Collects address, postal code and mobile, and sends them with the basket data from the
 * "packetList_data" extra as one order through the inherited paymentPresenter. PaymentActivity
 * supplies the presenter, sharedPreference, contInst and the tvSubmit hook, which this screen
 * overrides to validate before sending.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity.PaymentActivity;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * Takes the delivery details for the checked basket ("packetList_data") and sends the order; the
 * order's payment page then opens in the browser.
 */
public class Act_CompeleteInfo extends PaymentActivity {

    public EditText edtAddress, edtPostalCode, edtMobile;
    private String packetList_data;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compelete_info);
        // Hands the screen title to the base class once this layout is in place.
        createPayment("تکمیل اطلاعات");
        edtAddress = findViewById(R.id.edtAddress);
        edtPostalCode = findViewById(R.id.edtPostalCode);
        edtMobile = findViewById(R.id.edtMobile);
        // If the extra is missing, packetList_data stays null and is sent that way.
        packetList_data = getIntent().getStringExtra("packetList_data");
    }

    @Override
    public void tvSubmit() {
        String address = edtAddress.getText().toString().trim();
        String postal_code = edtPostalCode.getText().toString().trim();
        String mobile = edtMobile.getText().toString().trim();
        // The inputs are trimmed first, so a field holding only spaces counts as empty. There is
        // no check of format or length.
        if (address.isEmpty() || postal_code.isEmpty() || mobile.isEmpty()) {
            Toast.makeText(contInst, "آدرس، کد پستی و موبایل را وارد نمایید", Toast.LENGTH_SHORT).show();
        } else if (Global.NetworkConnection(contInst)) {
            // The token and uuid are read from stored preferences on each submit, not cached in
            // this screen.
            paymentPresenter.submitOrder(sharedPreference.get_api_token(), sharedPreference.get_uuid(), packetList_data, address, postal_code, mobile);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }
}
