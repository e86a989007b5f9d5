/*
 * Screen that lets the user pick one club card and move on to the club form. The card list arrives
 * as a string extra "club_cards", is converted to SerClubCards, and its data is handed to
 * AdapterSelectCard. Pressing tvNext reads the adapter's selection and starts ClubFormActivity in
 * "create" mode with the card's uuid, amount and title.
 */
package garvidor.companyapp.training.Base_Partion.Club.Dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Base_Partion.Club.Dialog.Adapter.AdapterSelectCard;
import garvidor.companyapp.training.Base_Partion.Club.Form.ClubFormActivity;
import garvidor.companyapp.training.Base_Partion.Club.Model.ObjClubCard;
import garvidor.companyapp.training.Base_Partion.Club.Model.SerClubCards;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Dialog_ClubSelectCard extends AppCompatActivity {

    @BindView(R.id.rvCard)
    public RecyclerView rvCard;

    public SerClubCards clubCards ;
    private AdapterSelectCard adapterSelectCard ;

    /**
     * Wrapping the base context with ViewPump routes view inflation for this activity through
     * ViewPump's interceptors.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_club_select_card);
        // Binding must come before initAdapter, because rvCard is only assigned by
        // ButterKnife.bind.
        ButterKnife.bind(this);
        clubCards = Global.convertStringToObj(getIntent().getStringExtra("club_cards"), SerClubCards.class);
        initAdapter();
    }

    private void initAdapter(){
        adapterSelectCard = new AdapterSelectCard(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvCard.setLayoutManager(linearLayoutManager);
        // Tells the RecyclerView that its own size does not change with adapter content changes.
        rvCard.setHasFixedSize(true);
        // Data is set on the adapter before it is attached, so the first layout already has the
        // cards.
        adapterSelectCard.setData(clubCards.getData());
        rvCard.setAdapter(adapterSelectCard);
    }

    @OnClick(R.id.tvNext)
    public void tvNext(View view){
        // The selection is held by the adapter; this screen keeps no selection state of its own.
        ObjClubCard selectedItem = adapterSelectCard.getSelectedItem();
        if (selectedItem != null ){
            Intent intentClubForm = new Intent(Dialog_ClubSelectCard.this, ClubFormActivity.class);
            intentClubForm.putExtra("method_uuid", selectedItem.getUuid());
            // The amount is turned into text by concatenation, so an amount of 150000 arrives as
            // "150000".
            intentClubForm.putExtra("method_price", selectedItem.getAmount()+"");
            intentClubForm.putExtra("method_title", selectedItem.getTitle());
            intentClubForm.putExtra("type", "create");
            // This activity is not finished here, so going back from the form returns to the card
            // list.
            startActivity(intentClubForm);

        }else {
            // With nothing selected, no activity is started and a short toast is shown instead.
            Toast.makeText(this, "\u0644\u0637\u0641\u0627 \u06a9\u0627\u0631\u062a \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0645\u0627\u06cc\u06cc\u062f", Toast.LENGTH_SHORT).show();
        }
    }
}
