/*
 * Runs the screen where a user requests a new membership card or edits an existing one, and sends
 * the form to a presenter that calls the server back through the view callbacks here. onCreate
 * picks create or edit mode from the intent and calls getInfo. The profile then arrives in
 * GetProfile_show, which prefills the fields. For physical-card titles it also starts a chain:
 * provinces load into GetProvinces, and a province choice loads cities into GetCities. The photo
 * is taken or picked, uploaded, and its file_uuid kept. Submitting validates the shared state
 * (birth_date, file_uuid, cityId) and needs the profile to have loaded already. Response then pays
 * from the wallet or opens a payment page.
 */
package garvidor.companyapp.training.Base_Partion.Club.Form;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.lzyzsd.circleprogress.CircleProgress;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.huri.jcal.JalaliCalendar;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Adapter.Adapter_Cities;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Adapter.Adapter_Provinces;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Model.Obj_Provinces;
import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Model.Ser_Provinces_City;
import garvidor.companyapp.training.Base_Partion.Club.History.ClubHistoryActivity;
import garvidor.companyapp.training.Base_Partion.Main.Activity.EventModel;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Dialog.BottomSheet_Import_Loader;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.FileUtils;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class ClubFormActivity extends BaseActivity implements ClubFormView, DatePickerDialog.OnDateSetListener {

    /**
     * Request code for the camera intent started in onMessageEvent; onActivityResult matches on it
     * to find the captured image.
     */
    public static final int PICTURE_RESULT = 122;

    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    @BindView(R.id.edtNationalCode)
    public EditText edtNationalCode;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tvDes)
    public TextView tvDes;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.tvSubmit)
    public TextView tvSubmit;
    @BindView(R.id.AVLoading)
    public View AVLoading;
    @BindView(R.id.edtName)
    public EditText edtName;
    @BindView(R.id.edtFamily)
    public EditText edtFamily;
    @BindView(R.id.tvBirthday)
    public TextView tvBirthday;
    @BindView(R.id.edtAddress)
    public EditText edtAddress;
    @BindView(R.id.edtPostalCode)
    public EditText edtPostalCode;
    @BindView(R.id.iv_user)
    public ImageView iv_user;
    @BindView(R.id.cp_progress)
    public CircleProgress cp_progress;
    @BindView(R.id.sp_state)
    public Spinner state_selector;
    @BindView(R.id.pb_provinces_supply_tools_seller)
    public AVLoadingIndicatorView pb_provices;
    @BindView(R.id.pb_city)
    public AVLoadingIndicatorView pb_city;
    @BindView(R.id.sp_city)
    public Spinner city_selector;
    @BindView(R.id.tv_retryState)
    public TextView tv_retryState;
    @BindView(R.id.tv_retryCity)
    public TextView tv_retryCity;
    @BindView(R.id.llCity)
    public View llCity;
    @BindView(R.id.llAddress)
    public View llAddress;
    @BindView(R.id.llPostalCode)
    public View llPostalCode;
    @BindView(R.id.llState)
    public View llState;
    /**
     * Birthday fields hold the Jalali date shown in the picker, with the month 0-based as the
     * picker expects.
     */
    public int birthYear;
    public int birthMonth;
    public int birthDay;
    private Context continst;
    private ClubFormPresenter clubFormPresenter;
    private BottomSheetDialog mBottomSheetDialog;
    private Uri imageUri;
    /**
     * -1 means no city chosen; the spinner placeholder also carries id -1, and validate rejects
     * any value of 0 or less.
     */
    private int cityId = -1;
    private int provinceId = -1;
    /**
     * Fixed country id sent with every province and city request. It is also compared with the
     * profile's country before the saved province and city are preselected.
     */
    private int countryId = 104;
    private Adapter_Provinces adapterProvinces;
    private Adapter_Cities adapterCities;
    private String method_uuid;
    private String membership_cart_uuid;
    /**
     * Starts empty so the contains checks in onCreate, validate and GetProfile_show are false in
     * edit mode, where no title is passed.
     */
    private String method_title = "";
    /**
     * Gregorian "yyyy-MM-dd" text sent to the server, or empty until the profile or the picker
     * sets it.
     */
    private String birth_date = "";
    /**
     * Id of the uploaded avatar, set from the profile or from a finished upload; validate refuses
     * to submit while it is null or empty.
     */
    private String file_uuid;
    private Ser_User_Show ser_user_show;
    private String type;
    private ClsSharedPreference sharedPreference;


    //************************************* Life cycle ************************************************

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump's interceptors act on every view this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));

    }

    private final int PERMISSION_WRITE_REQUEST_CODE = 1;
    private final int PERMISSION_READ_REQUEST_CODE = 2;
    private final int PERMISSION_CAMERA = 3;

    private boolean checkPermissionWriteEx() {
        // Shows a toast on denial, so getImageforUpload warns the user before it asks for the
        // permission.
        int result = ContextCompat.checkSelfPermission(continst, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED)
            return true;
        else {
            Toast.makeText(continst, "دسترسی(پرمیژن) لازم داد شود", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    private boolean checkPermissionReadEx() {
        int result = ContextCompat.checkSelfPermission(continst, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED)
            return true;
        else
            return false;
    }

    private void requestPermissionWriteEx() {

        // The answer comes back through onRequestPermissionsResult with this request code.
        ActivityCompat.requestPermissions((Activity) continst, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_REQUEST_CODE);

    }

    private void requestPermissionReadEx() {
        ActivityCompat.requestPermissions((Activity) continst, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_READ_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Each case only reports the outcome in a toast. The user has to tap the photo control
        // again to continue once a permission is granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            case PERMISSION_WRITE_REQUEST_CODE: {
                // An empty grantResults array, which Android delivers when the request is
                // interrupted, counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    Toast.makeText(continst, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(continst, "دسترسی به نوشتن بر روی کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                break;
            }

            case PERMISSION_READ_REQUEST_CODE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    Toast.makeText(continst, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(continst, "دسترسی به خواندن محتوا از کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                break;
            }

            case PERMISSION_CAMERA: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    Toast.makeText(continst, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(continst, "دسترسی به استفاده از دوربین برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }

    //************************************* Ui and Binding ************************************************

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before anything else so a camera result delivered to a recreated activity can
        // still find the output Uri.
        if (savedInstanceState != null) imageUri = savedInstanceState.getParcelable("imageUri");
        setContentView(R.layout.activity_club_form);
        continst = this;
        // Views must be bound and the injector run before the presenter is built, because it
        // receives retrofitApiInterface.
        ButterKnife.bind(this);
        sharedPreference = new ClsSharedPreference(continst);
        ((Global) getApplication()).getGitHubComponent().inject_club_form(this);
        clubFormPresenter = new ClubFormPresenter(this.retrofitApiInterface, this);
        // A "type" extra is required. "edit" selects editing and needs "membership_cart_uuid".
        // Every other value takes the create path, which reads the method uuid, title and price.
        type = getIntent().getStringExtra("type");
        if (type.equals("edit")) {
            tv_title.setText("ویرایش کارت عضویت");
            tvDes.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
            tvSubmit.setText("ثبت ویرایش درخواست");
            membership_cart_uuid = getIntent().getStringExtra("membership_cart_uuid");
        } else {
            method_uuid = getIntent().getStringExtra("method_uuid");
            method_title = getIntent().getStringExtra("method_title");
            String method_price = getIntent().getStringExtra("method_price");
            tv_title.setText("کارت عضویت " + method_title);
            tvDes.setText("جهت دریافت کارت عضویت " + method_title + " اطلاعات زیر را تکمیل نمایید");
            // The price extra is formatted as money and suffixed with the toman currency word.
            tvPrice.setText(Number_Formater_Aln.GetMoneyFormat(method_price) + " تومان");
        }

        // A title containing the word for physical shows the address and postal code fields. Any
        // other title, including the empty one in edit mode, hides all four location blocks.
        if (method_title.contains("فیزیکی")) {
            llPostalCode.setVisibility(View.VISIBLE);
            llAddress.setVisibility(View.VISIBLE);
        } else {
            llState.setVisibility(View.GONE);
            llCity.setVisibility(View.GONE);
            llPostalCode.setVisibility(View.GONE);
            llAddress.setVisibility(View.GONE);
        }
        getInfo();
    }


    @OnClick(R.id.tvSubmit)
    public void tvSubmit() {
        // validate shows its own toasts, so nothing more is shown when it fails. The network check
        // only runs on valid input.
        if (validate()) {
            if (Global.NetworkConnection())
                sendRequest(0);
            else
                Toast.makeText(continst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The same fields go to both presenter calls; only the first id differs: the card uuid in edit
     * mode, the payment method uuid otherwise. The phone number is read from ser_user_show, so the
     * profile must have loaded before this runs.
     */
    private void sendRequest(int reminderLater) {
        if (type.equals("edit")) {
            clubFormPresenter.editClubForm(sharedPreference.get_api_token(),
                    sharedPreference.get_uuid(),
                    membership_cart_uuid,
                    edtNationalCode.getText().toString(),
                    birth_date,
                    edtAddress.getText().toString(),
                    edtPostalCode.getText().toString(),
                    edtName.getText().toString(),
                    edtFamily.getText().toString(),
                    ser_user_show.getData().getTel(),
                    file_uuid,
                    cityId,
                    reminderLater,
                    0);
        } else {
            clubFormPresenter.setClubForm(sharedPreference.get_api_token(),
                    sharedPreference.get_uuid(),
                    method_uuid,
                    edtNationalCode.getText().toString(),
                    birth_date,
                    edtAddress.getText().toString(),
                    edtPostalCode.getText().toString(),
                    edtName.getText().toString(),
                    edtFamily.getText().toString(),
                    ser_user_show.getData().getTel(),
                    file_uuid,
                    cityId,
                    reminderLater,
                    0);
        }
    }

    @Override
    public void Response(Ser_Submit_Payment object) {
        // Only a successful create is handled here. In edit mode every response, success included,
        // just shows the server message.
        if (object.isStatus() && type.equals("create")) {
            // An is_wallet of 1 means the card was paid from the wallet, so the new balance is
            // stored and the user is sent to the card history. This screen then closes.
            if (object.getIs_wallet() == 1) {
                if (object.getWallet() != null)
                    sharedPreference.setWallet(object.getWallet());
                Toast.makeText(continst, "پرداخت موفق", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(continst, ClubHistoryActivity.class));
                finish();
            } else {
                String url = object.getUrl();
                if (!url.startsWith("http://") && !url.startsWith("https://"))
                    url = "https://" + url;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }

        } else
            Toast.makeText(continst, object.getMessage(), Toast.LENGTH_SHORT).show();

    }


    @OnClick(R.id.tvBirthday)
    public void tvBirthday(View view) {
        // With no birth date yet the picker opens on today's Jalali date. Otherwise the stored
        // Gregorian date is converted back, and its 1-based month is reduced by one for the
        // picker.
        if (birth_date.equals("")) {
            PersianCalendar persianCalendar = new PersianCalendar();
            birthYear = persianCalendar.getPersianYear();
            birthMonth = persianCalendar.getPersianMonth();
            birthDay = persianCalendar.getPersianDay();
        } else {
            String date = get_shamsi_date(birth_date);
            birthYear = Integer.parseInt(date.split("/")[0]);
            birthMonth = Integer.parseInt(date.split("/")[1]) - 1;
            birthDay = Integer.parseInt(date.split("/")[2]);
        }
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, birthYear, birthMonth, birthDay);
        // Limits the picker to Jalali years 1301 to 1420.
        datePickerDialog.setYearRange(1301, 1420);
        datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
    }

    @OnClick({R.id.tvAll_tryconnection})
    public void clicktvAll_tryconnection() {
        getInfo();
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, String s) {
        PersianCalendar persianCalendar = new PersianCalendar();
        // Both dates go through the same conversions at day precision. Picking today therefore
        // counts as not earlier and is rejected, like any future day.
        String date_pick = get_timestamp_date(get_milady_date(String.valueOf(year), String.valueOf(monthOfYear + 1), String.valueOf(dayOfMonth)));
        String date_now = get_timestamp_date(get_milady_date(Integer.toString(persianCalendar.getPersianYear())
                , Integer.toString((persianCalendar.getPersianMonth() + 1)),
                Integer.toString(persianCalendar.getPersianDay())));

        if (Long.valueOf(date_pick) >= Long.valueOf(date_now)) {
            Toast.makeText(continst, "تاریخ تولد نمیتواند بعد از تاریخ فعلی باشد", Toast.LENGTH_SHORT).show();
        } else {
            // Stores the Gregorian form for the server but shows the Jalali form the user picked,
            // for example 1370/1/1 on screen and "1991-03-21" stored.
            birth_date = get_milady_date(year + "", (monthOfYear + 1) + "", dayOfMonth + "");
            tvBirthday.setText(year + "/" + (monthOfYear + 1) + "/" + dayOfMonth);
        }
    }

    // Converts a Jalali (Shamsi) date to a Gregorian "yyyy-MM-dd" string
    public static String get_milady_date(String year, String month, String day) {
        // Takes a 1-based Jalali month. For example 1370, 1, 1 becomes a GregorianCalendar on 21
        // March 1991.
        GregorianCalendar gregorianCalendar = new JalaliCalendar(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day))
                .toGregorian();
        // The joined text is unpadded ("1991-3-21"). The parse and format below rewrite it as
        // "1991-03-21".
        String date = gregorianCalendar.get(Calendar.YEAR) + "-" + (gregorianCalendar.get(Calendar.MONTH) + 1) + "-"
                + gregorianCalendar.get(Calendar.DAY_OF_MONTH);
        // Locale.US keeps the digits ASCII whatever the device language is.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone(String.valueOf(Locale.getDefault())));
        Date parsed;
        try {
            parsed = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            parsed = null;
        }
        return format.format(parsed);
    }

    // Converts a Gregorian "yyyy-MM-dd" date to a Jalali "y/m/d" string
    public static String get_shamsi_date(String date) {
        // Reverses get_milady_date. For example "1991-03-21" gives "1370/1/1" with no zero
        // padding; a parse failure gives an empty string.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // The local zone, the one Calendar.getInstance() reads the parsed date in below.
        format.setTimeZone(TimeZone.getDefault());
        try {
            Date parsed = format.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parsed);
            System.out.println(calendar.get(Calendar.MONTH) + calendar.get(Calendar.DAY_OF_MONTH) + calendar.get(Calendar.YEAR));
            // Calendar.MONTH is 0-based like the GregorianCalendar constructor, so it passes
            // through unchanged.
            JalaliCalendar jalaliCalendar = new JalaliCalendar(new GregorianCalendar(calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)));
            return jalaliCalendar.getYear() + "/" + jalaliCalendar.getMonth() + "/" + jalaliCalendar.getDay();
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Parses a "yyyy-MM-dd" date as midnight in the default time zone and returns its epoch
     * milliseconds as text, or an empty string when parsing fails.
     */
    public static String get_timestamp_date(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String timestamp;
        try {
            timestamp = String.valueOf(format.parse(date).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            timestamp = "";
        }
        return timestamp;
    }


    //************************************* Action Click ************************************************

    @OnClick(R.id.ivBack)
    public void Back() {
        finish();
    }

    @Override
    public void removeWait() {
        // Pairs with showWait: the submit button and the loading indicator swap places while a
        // submit request runs.
        AVLoading.setVisibility(View.INVISIBLE);
        tvSubmit.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait() {
        tvSubmit.setVisibility(View.INVISIBLE);
        AVLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String t) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_Submit_Payment object) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs every check instead of stopping at the first one, so several toasts can appear
     * together. Only the postal code check returns at once, and it is the last one.
     */
    public boolean validate() {
        boolean valid = true;

        String name = edtName.getText().toString();
        if (file_uuid == null || file_uuid.isEmpty()) {
            Toast.makeText(continst, "عکس را آپلود نمایید", Toast.LENGTH_SHORT).show();
            valid = false;
        }
        if (name.isEmpty()) {
            Toast.makeText(continst, "نام را بررسی نمایید", Toast.LENGTH_SHORT).show();
            valid = false;
        }
        if (edtFamily.getText().toString().isEmpty()) {
            Toast.makeText(continst, "نام خانوادگی را بررسی نمایید", Toast.LENGTH_SHORT).show();
            valid = false;
        }
        String n_code = edtNationalCode.getText().toString();
        // Needs exactly 10 characters and also passes the code to Global.validationNationalCode. A
        // short code therefore gets both messages when the second check fails too.
        if (n_code.length() != 10) {
            Toast.makeText(continst, "کد ملی را بررسی نمایید", Toast.LENGTH_SHORT).show();
            valid = false;
        }

        if (!Global.validationNationalCode(n_code)) {
            Toast.makeText(continst, "کد ملی صحیح نمی باشد", Toast.LENGTH_SHORT).show();
            valid = false;
        }

        if (birth_date.isEmpty()) {
            Toast.makeText(continst, "تاریخ تولد را بررسی نمایید", Toast.LENGTH_SHORT).show();
            valid = false;
        }
        // Location checks apply only to physical-card titles, which are never set in edit mode.
        if (method_title.contains("فیزیکی")) {
            if (cityId <= 0) {
                Toast.makeText(continst, "شهر خود را بررسی نمایید", Toast.LENGTH_SHORT).show();
                valid = false;
            }

            // The address must be at least 6 characters. A 5-character address is rejected, just
            // like an empty one.
            if (llAddress.getVisibility() == View.VISIBLE) {
                String address = edtAddress.getText().toString();
                if (address.isEmpty() || address.length() < 6) {
                    Toast.makeText(continst, "آدرس را بررسی نمایید", Toast.LENGTH_SHORT).show();
                    valid = false;
                }
            }
            if (llPostalCode.getVisibility() == View.VISIBLE) {
                String postal_code = edtPostalCode.getText().toString();
                if (postal_code.length() != 10) {
                    Toast.makeText(continst, "کد پستی را بررسی نمایید", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }

        }

        return valid;
    }

    //************************************* load information ************************************************

    public void getInfo() {
        // Without a network the no-connection layer is shown; its retry control calls this method
        // again.
        if (Global.NetworkConnection()) {
            clubFormPresenter.getProfile(sharedPreference.get_api_token(),
                    sharedPreference.get_uuid(), 0);
        } else
            rlNoWifi.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait_show() {
        // These three callbacks switch between the loading, retry and no-connection layers of the
        // profile request. Each one hides the layers it does not show.
        rlNoWifi.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void removeWait_show() {
        rlNoWifi.setVisibility(View.GONE);
        rlLoading.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void onFailure_show(String t) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure_show(Ser_User_Show object) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void GetProfile_show(Ser_User_Show model) {
        ser_user_show = model;
        // Concatenating with an empty string turns each profile value into text before it fills
        // the field.
        edtName.setText("" + model.getData().getName());
        edtFamily.setText("" + model.getData().getFamily());
        edtAddress.setText("" + model.getData().getAddress());
        edtNationalCode.setText("" + model.getData().getNational_code());
        edtPostalCode.setText("" + model.getData().getPostal_code());
        //tvBirthday
        birth_date = model.getData().getBirthdate();
        tvBirthday.setText(get_shamsi_date(birth_date));

        //avatar + file_uuid
        file_uuid = model.getData().getFile_uuid();
        Glide.with(continst)
                .load(sharedPreference.get_file_url() + model.getData().getAvatar())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .circleCrop()
                .placeholder(R.drawable.ic_user_placeholder)
                .dontAnimate()
                .into(iv_user);
        if (method_title.contains("فیزیکی")) {
            // The saved province and city are preselected only when the profile's country matches
            // countryId. They are set before getProvinces so GetProvinces and GetCities can find
            // them in their lists.
            if (model.getData().getCountry_id() == countryId) {
                provinceId = model.getData().getState_id();
                cityId = model.getData().getCity_id();
            }
            clubFormPresenter.getProvinces(countryId);
        }
    }


    @OnClick(R.id.tv_retryState)
    public void tv_retryState(View view) {
        clubFormPresenter.getProvinces(countryId);
    }

    @Override
    public void GetProvinces(final Ser_Provinces_City object) {
        // Index 0 is a placeholder with id -1, so spinner position p maps to getStates() entry
        // p-1. With 5 states, position 3 is the third state, at list index 2.
        ArrayList<Obj_Provinces> list = new ArrayList<>();
        Obj_Provinces provinceObj = new Obj_Provinces();
        provinceObj.setId(-1);
        provinceObj.setName("انتخاب استان");
        list.add(provinceObj);
        list.addAll(object.getStates());
        adapterProvinces = new Adapter_Provinces(continst, R.layout.spinner_cities_provinces, list);
        state_selector.setAdapter(adapterProvinces);

        // Selects the entry whose id equals provinceId. When provinceId is still -1, that is the
        // placeholder at position 0.
        for (int i = 0; i < list.size(); i++)
            if (list.get(i).getId() == provinceId) {
                state_selector.setSelection(i);
            }

        state_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Picking a real province stores its id and loads its cities. Picking the
                // placeholder clears both ids and rebuilds the city spinner from an empty list,
                // leaving only its placeholder.
                if (object.getStates().size() > 0 && position > 0) {
                    provinceId = object.getStates().get(position - 1).getId();
                    clubFormPresenter.getCities(countryId, object.getStates().get(position - 1).getId());
                } else {
                    provinceId = -1;
                    cityId = -1;
                    Ser_Provinces_City ser_provinces_city = new Ser_Provinces_City();
                    ser_provinces_city.setCities(new ArrayList<Obj_Provinces>());
                    GetCities(ser_provinces_city);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public void showWaitProvinces() {
        // The spinner stays disabled while provinces load, and the retry link is hidden until
        // onFailureProvinces or onServerFailureProvinces shows it.
        pb_provices.setVisibility(View.VISIBLE);
        state_selector.setEnabled(false);
        tv_retryState.setVisibility(View.GONE);
    }

    @Override
    public void removeWaitProvinces() {
        pb_provices.setVisibility(View.GONE);
        state_selector.setEnabled(true);
    }

    @Override
    public void onFailureProvinces(String t) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        tv_retryState.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailureProvinces(Ser_Provinces_City object) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        tv_retryState.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_retryCity)
    public void tv_retryCity(View view) {
        // Retries with the current provinceId, which is the last province picked or the one taken
        // from the profile.
        clubFormPresenter.getCities(countryId, provinceId);
    }

    @Override
    public void GetCities(final Ser_Provinces_City object) {

        // Same layout as GetProvinces: a placeholder with id -1 at index 0 shifts every city up by
        // one position.
        ArrayList<Obj_Provinces> list = new ArrayList<>();
        Obj_Provinces cityObj = new Obj_Provinces();
        cityObj.setId(-1);
        cityObj.setName("انتخاب شهر");
        list.add(cityObj);
        list.addAll(object.getCities());
        adapterCities = new Adapter_Cities(continst, R.layout.spinner_cities_provinces, list);
        city_selector.setAdapter(adapterCities);
        // Restores the city from the profile or the last pick. If that id is not in the list, the
        // placeholder stays shown while cityId keeps its value until the listener changes it.
        for (int i = 0; i < list.size(); i++)
            if (list.get(i).getId() == cityId) {
                city_selector.setSelection(i);
            }

        city_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // A real city sets cityId; the placeholder, or an empty list, resets it to -1 so
                // validate rejects the form.
                if (object.getCities().size() > 0 && position > 0) {
                    cityId = object.getCities().get(position - 1).getId();

                } else {
                    cityId = -1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public void showWaitCities() {
        // The city spinner is locked while its list loads and unlocked in removeWaitCities.
        pb_city.setVisibility(View.VISIBLE);
        city_selector.setEnabled(false);
        tv_retryCity.setVisibility(View.GONE);
    }

    @Override
    public void removeWaitCities() {
        pb_city.setVisibility(View.GONE);
        city_selector.setEnabled(true);
    }

    @Override
    public void onFailureCities(String t) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        tv_retryCity.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailureCities(Ser_Provinces_City object) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        tv_retryCity.setVisibility(View.VISIBLE);
    }

    //************************************** upload file *****************************************

    @OnClick({R.id.rlChangeAvatar, R.id.imgChangeAvatar})
    public void photo_profile(View v) {
        getImageforUpload();
    }

    /**
     * True from showWait_upload until removeWait_upload or a failure callback clears it. It blocks
     * a second upload from starting.
     */
    private boolean uploadingFile = false;
    public void getImageforUpload(){
        if (!uploadingFile)
        {
            // The read permission is asked for first, then write, and only when
            // Global.checkNotNeedPermissionStorage is false. Each tap makes at most one request,
            // so a user may need several taps before the picker opens.
            if (!Global.checkNotNeedPermissionStorage() && !checkPermissionReadEx())
                requestPermissionReadEx();
            else if (!Global.checkNotNeedPermissionStorage() && !checkPermissionWriteEx())
                requestPermissionWriteEx();
            else
            {
                BottomSheet_Import_Loader bottomSheet_import_loader=new BottomSheet_Import_Loader();
                Bundle bundle=new Bundle();
                // Tells the bottom sheet which caller opened it.
                bundle.putInt("type", 1451);
                bottomSheet_import_loader.setArguments(bundle);
                bottomSheet_import_loader.show(getSupportFragmentManager(),bottomSheet_import_loader.getTag());
            }
        }
        else
        {
            Toast.makeText(continst, "در حال آپلود . منتظر بمانید", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A capture started with EXTRA_OUTPUT can return without data, so a new intent carrying
        // the saved imageUri stands in for it. This is also why the Uri is saved across
        // recreation.
        if (resultCode == RESULT_OK) {
            if (requestCode == PICTURE_RESULT) {

                data = new Intent();
                data.setData(imageUri);
            }
        }

        // EasyImage handles its own picker results: a picked file is uploaded, and a cancelled
        // camera shot has its leftover file deleted.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                e.printStackTrace();
            }

            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                uploadImage(imageFile, ClubFormActivity.this);
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {

                if (source == EasyImage.ImageSource.CAMERA) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(continst);
                    if (photoFile != null) photoFile.delete();
                }
            }
        });
        // no easy image
        if (requestCode == PICTURE_RESULT && resultCode == RESULT_OK) {
            File masterFile = FileUtils.getFile(continst, data.getData());
            // Bytes divided by 1000 give roughly kilobytes. For example a 2,500,000-byte photo
            // counts as 2500 and must be strictly below the stored limit.
            long masterFileSize = masterFile.length() / 1000;
            if (masterFileSize < sharedPreference.get_max_size_upload()) {
                uploadImage(masterFile, continst);
            } else {

                Toast.makeText(continst, R.string.max_size_error, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The Context is used only for the no-network toast.
     */
    public void uploadImage(File imageFile, Context ct) {
        if (Global.NetworkConnection()) {
            clubFormPresenter.uploadFilePhoto(
                    sharedPreference.get_api_token(),
                    sharedPreference.get_uuid(),
                    imageFile, 0);
        } else
            Toast.makeText(ct, R.string.check_net, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void GetProfile_upload(Ser_Upload_File model) {

        // A non-null path means the upload worked: its file_uuid becomes the one submitted with
        // the form. Caching is skipped so the new image is fetched rather than an older cached
        // one.
        if (model.getPath() != null) {
            file_uuid = model.getFile_uuid();
            Glide.with(continst)
                    .load(sharedPreference.get_file_url() + model.getPath())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .circleCrop()
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.ic_user_placeholder)
                    .dontAnimate()
                    .into(iv_user);
        } else {
            // With no path, the file_uuid field's text is shown in the toast instead.
            Toast.makeText(continst, "" + model.getFile_uuid(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void showWait_upload() {
        Toast.makeText(continst, "در انتظار اپلود", Toast.LENGTH_SHORT).show();
        // Set here and cleared in removeWait_upload and both failure callbacks, which keeps
        // getImageforUpload blocked only while a request is running.
        uploadingFile = true;
        cp_progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait_percent(int percent) {
        // Receives upload progress from the presenter and moves the circular indicator to that
        // percentage.
        cp_progress.setProgress(percent);
    }
    @Override
    public void removeWait_upload() {
        uploadingFile = false;
        cp_progress.setVisibility(View.GONE);
    }

    @Override
    public void onFailure_upload(String t) {
        Toast.makeText(continst, getResources().getString(R.string.errorserver), Toast.LENGTH_LONG).show();
        uploadingFile = false;
    }

    @Override
    public void onServerFailure_upload(Ser_Upload_File object) {
        Toast.makeText(continst, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_LONG).show();
        uploadingFile = false;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof EventModel) {
            EventModel eventModel = (EventModel) event;
            // A camera request creates an empty MediaStore image entry for the capture to be
            // written into. Its Uri is kept in imageUri for onActivityResult to read after
            // PICTURE_RESULT.
            if (eventModel.getType() == EventModel.TYPE_MODEL.intent_camera) {

                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, "MyPicture");
                values.put(MediaStore.Images.Media.DESCRIPTION, "Photo taken on " + System.currentTimeMillis());
                imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, PICTURE_RESULT);
            }
        }

    }

    /**
     * The camera may outlive this screen, so imageUri is kept for the one that gets its result.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    public void onDestroy() {
        // The presenter is told first, before the activity finishes tearing down.
        clubFormPresenter.onDestroy();
        super.onDestroy();
    }
}
