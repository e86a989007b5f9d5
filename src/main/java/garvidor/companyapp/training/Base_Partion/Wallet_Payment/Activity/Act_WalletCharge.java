/*
 * The wallet charge screen. onCreate sets its own layout before createPayment binds the shared
 * views, then shows the stored balance. tvSubmit checks the typed amount before asking the
 * presenter for a charge.
 */
package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

/**
 * Shows the wallet and asks the server for a charge of the amount typed; its payment page then
 * opens in the browser.
 */
public class Act_WalletCharge extends PaymentActivity {

    public EditText edtAmount;
    public TextView tvWallet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createPayment looks views up in this layout, so the layout must be set first.
        setContentView(R.layout.activity_wallet_charge);
        createPayment("شارژ کیف پول");
        edtAmount = findViewById(R.id.edtAmount);
        tvWallet = findViewById(R.id.tvWallet);
        tvWallet.setText(Number_Formater_Aln.GetMoneyFormat(sharedPreference.get_wallet()) + " تومان");
    }

    @Override
    public void tvSubmit() {
        String text = edtAmount.getText().toString().trim();
        // Blank text becomes 0 and is rejected below; any other text must parse as a whole number.
        long amount = text.isEmpty() ? 0 : Long.parseLong(text);
        // Zero and negative amounts only show a toast, and no request is sent.
        if (amount <= 0) {
            Toast.makeText(contInst, "مبلغ را وارد نمایید", Toast.LENGTH_SHORT).show();
        } else if (Global.NetworkConnection(contInst)) {
            paymentPresenter.chargeWallet(sharedPreference.get_api_token(), sharedPreference.get_uuid(), amount);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }
}
