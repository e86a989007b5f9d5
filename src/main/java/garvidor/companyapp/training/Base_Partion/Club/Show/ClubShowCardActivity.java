/*
 * Shows one membership request on screen. It reads the request's uuid from the launching intent,
 * asks ClubShowPresenter for the record, and renders the reply through the ClubShowView callbacks.
 * The presenter calls showWait before the request and removeWait before delivering Response,
 * onServerFailure or onFailure, and these toggle the loading, no-connection and retry overlays.
 * Response hands the record to setView, which fills the text fields, hides empty rows, loads the
 * photo and draws a QR code of the download link. Retry taps rerun init, the edit button opens
 * ClubFormActivity, and onDestroy disposes the presenter's subscription.
 */
package garvidor.companyapp.training.Base_Partion.Club.Show;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidmads.library.qrgenearator.QRGEncoder;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

import garvidor.companyapp.training.Base_Partion.Club.Form.ClubFormActivity;
import garvidor.companyapp.training.Base_Partion.Club.Model.ObjClubHistory;
import garvidor.companyapp.training.Base_Partion.Club.Model.SerClubShowCard;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class ClubShowCardActivity extends AppCompatActivity implements ClubShowView {

    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.ivQrCode)
    public ImageView ivQrCode;
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tvDate)
    public TextView tvDate;
    @BindView(R.id.tvDateExpire)
    public TextView tvDateExpire;
    @BindView(R.id.tvNationalCode)
    public TextView tvNationalCode;
    @BindView(R.id.tvMobile)
    public TextView tvMobile;
    @BindView(R.id.rtText)
    public RichText rtText;
    @BindView(R.id.tvPostalCode)
    public TextView tvPostalCode;
    @BindView(R.id.tvAddress)
    public TextView tvAddress;
    @BindView(R.id.tvReagetCode)
    public TextView tvReagetCode;
    @BindView(R.id.llAddress)
    public View llAddress;
    @BindView(R.id.llPostalCode)
    public View llPostalCode;
    @BindView(R.id.tvSubmit)
    public TextView tvSubmit;
    @BindView(R.id.rlSubmit)
    public View rlSubmit;
    @BindView(R.id.ivImage)
    public ImageView ivImage;
    @BindView(R.id.rlEdit)
    public View rlEdit;
    @BindView(R.id.tvEdit)
    public TextView tvEdit;
    private ClubShowPresenter clubShowPresenter;
    public Context context;
    private ClsSharedPreference sharedPreference;
    /**
     * Taken from the intent extra "uuid" and sent to the server as the card to fetch; the edit
     * screen receives it under the key "membership_cart_uuid" instead.
     */
    private String membership_cart_uuid;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump's interceptors act on every view this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_show_card);
        // Binding looks views up in the inflated layout, so it must follow setContentView and come
        // before anything touches a view.
        ButterKnife.bind(this);
        ((Global) getApplication()).getGitHubComponent().inject_club_show(this);
        context = this;
        sharedPreference = new ClsSharedPreference(this);
        // The injection above must run first, because the presenter keeps the retrofitApiInterface
        // reference it is given here.
        clubShowPresenter = new ClubShowPresenter(retrofitApiInterface, this, this);
        tv_title.setText("نمایش درخواست");
        membership_cart_uuid = getIntent().getStringExtra("uuid");
        init();
    }


    private void init() {
        // When offline, no request is sent and only the no-connection overlay shows; its try-again
        // control calls init again.
        if (Global.NetworkConnection()) {
            clubShowPresenter.getClubShowCard(sharedPreference.get_api_token(), sharedPreference.get_uuid(), membership_cart_uuid);
            rlNoWifi.setVisibility(View.GONE);

        } else {
            rlNoWifi.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Clears every overlay; the presenter calls this before passing on any result or error.
     */
    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void showWait() {
        rlLoading.setVisibility(View.VISIBLE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        rlRetry.setVisibility(View.VISIBLE);
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();

        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(SerClubShowCard response) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(SerClubShowCard response) {
        setView(response.getData());
    }

    /**
     * The address and postal-code rows are hidden when their value is null or empty; otherwise
     * they keep the visibility set in the layout.
     */
    private void setView(ObjClubHistory clubCard) {
        tvName.setText(clubCard.getFirst_name() + " " + clubCard.getLast_name());
        tvDate.setText(clubCard.getCreated_at());
        tvDateExpire.setText(clubCard.getDate_expire());
        tvNationalCode.setText(clubCard.getNational_code());
        tvAddress.setText(clubCard.getAddress());
        if (clubCard.getAddress() == null || clubCard.getAddress().isEmpty()) {
            llAddress.setVisibility(View.GONE);
        }
        if (clubCard.getPostal_code() == null || clubCard.getPostal_code().isEmpty()) {
            llPostalCode.setVisibility(View.GONE);
        }

        // Status code 4 is the only value that reveals the edit row and sets its label.
        if (clubCard.getStatus_code() == 4) {
            rlEdit.setVisibility(View.VISIBLE);
            tvEdit.setText("ویرایش درخواست");

        }

        tvPostalCode.setText(clubCard.getPostal_code());
        tvReagetCode.setText(clubCard.getReagent_code());
        tvMobile.setText(clubCard.getMobile());
        rtText.setRichText(clubCard.getText_status(), context);
        if (clubCard.getButton_visibility() == 0) {
            rlSubmit.setVisibility(View.GONE);

        }
        // The listener captures this record, so a tap opens the link of the card that was rendered
        // last.
        tvSubmit.setOnClickListener(view -> {
            startDownloadLink(clubCard, view);
        });

        // The URL is the ClsSharedPreference base followed directly by the image path; the
        // placeholder shows while loading, and the corners are rounded with a 30-pixel radius.
        Glide.with(context)
                .load(sharedPreference.get_file_url() + clubCard.getImage())
                .placeholder(R.drawable.ic_user_placeholder)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(ivImage);
        // The QR image encodes the download link as plain text at a size of 300 pixels.
        QRGEncoder QrBarcode = new QRGEncoder(clubCard.getDownload_link_card(), null, "TEXT_TYPE", 300);
        Bitmap QrBitmap = QrBarcode.getBitmap(0);
        ivQrCode.setImageBitmap(QrBitmap);


    }

    private void startDownloadLink(ObjClubHistory card, View view) {
        // A null or empty link does nothing, so a tap on submit is ignored in that case.
        if (card.getDownload_link_card() != null && !card.getDownload_link_card().isEmpty()) {
            String url = card.getDownload_link_card();
            // links without a scheme are opened over https
            if (!url.startsWith("http://") && !url.startsWith("https://"))
                url = "https://" + url;
            // ACTION_VIEW with the link as its data lets the system pick an app that can open it.
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);

        }
    }

    /**
     * Both the no-connection and the retry controls rerun the whole load through init.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection(View view) {
        init();
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tvEdit)
    public void tvEdit(View view) {
        // Opens the form in edit mode for the same request: the uuid goes under
        // "membership_cart_uuid" and "type" is "edit".
        Intent intent = new Intent(this, ClubFormActivity.class);
        intent.putExtra("membership_cart_uuid", membership_cart_uuid);
        intent.putExtra("type", "edit");
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Disposing first keeps an in-flight request from calling back into the views of a
        // finished activity.
        clubShowPresenter.onDestroy();
        super.onDestroy();
    }
}
