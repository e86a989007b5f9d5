/*
 * Screen that loads the club cards for the stored token and uuid, shows their membership text, and
 * opens the card selection screen or the history screen. onCreate binds views, injects the
 * Retrofit interface and builds a ClubIntroPresenter before init checks connectivity and starts
 * the request. The presenter calls back into the ClubIntroView methods here, which switch between
 * the loading, no-network and retry layouts. serClubCards keeps the last successful response so
 * tvSubmit can pass it on.
 */
package garvidor.companyapp.training.Base_Partion.Club.Intro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

import garvidor.companyapp.training.Base_Partion.Club.Dialog.Dialog_ClubSelectCard;
import garvidor.companyapp.training.Base_Partion.Club.History.ClubHistoryActivity;
import garvidor.companyapp.training.Base_Partion.Club.Model.SerClubCards;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class ClubIntroActivity extends AppCompatActivity implements ClubIntroView {


    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.tvText)
    public RichText tvText;
    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    private ClubIntroPresenter clubIntroPresenter;

    private ClsSharedPreference sharedPreference;
    public Context context;
    private SerClubCards serClubCards;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_intro);
        // Views must be bound before init touches rlNoWifi. The injection on the next line must
        // come before the presenter is built, because the presenter keeps the retrofitApiInterface
        // it is given.
        ButterKnife.bind(this);
        ((Global) getApplication()).getGitHubComponent().inject_club_intro(this);
        context = this;
      sharedPreference = new ClsSharedPreference(this);
        clubIntroPresenter = new ClubIntroPresenter(retrofitApiInterface, this, this);
        init();
    }


    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets its interceptors act on the views this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }




    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }


    private void init() {

        // With no connection, only the no-wifi layout is shown and no request is made; both
        // tvAll_tryconnection and tvRetry rerun this check.
        if (Global.NetworkConnection()) {
            clubIntroPresenter.getClubCards(sharedPreference.get_api_token(), sharedPreference.get_uuid());
            rlNoWifi.setVisibility(View.GONE);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }

    }



    @Override
    public void showWait() {
        // Hides the other two layouts so that only the loading layout shows while a request runs.
        rlLoading.setVisibility(View.VISIBLE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // The message argument is not shown; the user sees a fixed server-error toast and the
        // retry layout.
        rlRetry.setVisibility(View.VISIBLE);
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }


    @Override
    public void onServerFailure(SerClubCards serClubCards) {
        // Reached for any status other than 200; the argument is ignored.
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection(View view) {
        init();
    }



    @OnClick(R.id.tvHistory)
    public void tvHistory(View view) {
        Intent intent = new Intent(context, ClubHistoryActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tvSubmit)
    public void tvSubmit(View view) {
        Intent intent = new Intent(context, Dialog_ClubSelectCard.class);
        // Sends the stored response as a string under "club_cards"; serClubCards stays null until
        // Response has run.
        intent.putExtra("club_cards",Global.convertObjToString(serClubCards));
        startActivity(intent);
    }



    @Override
    public void Response(SerClubCards serClubCards) {
        this.serClubCards=serClubCards;
        // Concatenating an empty string converts the value to a String, so a null text is shown as
        // "null".
        tvText.setRichText(serClubCards.getMembershipCardText()+"",context);



    }

    @Override
    public void onDestroy() {
        // The presenter's subscriptions are disposed before super.onDestroy, so no later result
        // calls back into this activity.
        clubIntroPresenter.onDestroy();
        super.onDestroy();
    }
}
