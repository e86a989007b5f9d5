/*
 * Exercises the club membership form. It covers the prefilled profile fields, the address rows
 * that depend on the card type, field validation, payment from the wallet or through the gateway,
 * editing of returned requests, the Jalali birth date picker and converters, and photo upload from
 * the gallery or camera. The create helper opens the form for a new request and waits until the
 * profile has filled the name; physicalWithCity also waits for the province and city lists.
 * Results are read from the stub server's stored requests through newestRequest and from request
 * counts. SignIn switches the signed-in user between index 0 and index 1, which differ in photo
 * and wallet.
 */
package garvidor.companyapp.training.Base_Partion.Club.Form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.AppTestBase;
import garvidor.companyapp.training.Base_Partion.Club.History.ClubHistoryActivity;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Dialog.BottomSheet_Import_Loader;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;
import stubserver.SignIn;

public class ClubFormActivityTest extends AppTestBase {

    /**
     * Every form made here has the price 150000 whatever card is given. The helper returns only
     * after the profile has filled edtName.
     */
    private ClubFormActivity create(String card, String title) {
        ClubFormActivity form = launch(ClubFormActivity.class, new Intent(app, ClubFormActivity.class)
                .putExtra("type", "create").putExtra("method_uuid", card).putExtra("method_price", "150000")
                .putExtra("method_title", title));
        waitFor(() -> form.edtName.getText().length() > 0);
        return form;
    }

    private ClubFormActivity physicalWithCity() {
        ClubFormActivity form = create("card-physical", "کارت فیزیکی");
        // Position 0 of the city list is not a city, as validate's refusal further down shows.
        // Waiting for a later position therefore means the profile's city has been selected.
        waitFor(() -> form.city_selector.getAdapter() != null && form.city_selector.getSelectedItemPosition() > 0);
        return form;
    }

    private JsonObject newestRequest() {
        // Stored requests are appended in order, so the last one is the one the latest submit
        // created.
        JsonElement last = server.db.getAsJsonArray("club_requests").get(server.db.getAsJsonArray("club_requests").size() - 1);
        return last.getAsJsonObject();
    }

    @Test
    public void aPhysicalCardFillsTheProfileAndPreselectsItsProvinceAndCity() {
        ClubFormActivity form = physicalWithCity();
        assertEquals("علی", form.edtName.getText().toString());
        assertEquals("0012345679", form.edtNationalCode.getText().toString());
        // This Jalali date matches 1990-05-20, the date the converter test maps to 1369/2/30.
        assertEquals("1369/2/30", form.tvBirthday.getText().toString());
        assertEquals(4, form.state_selector.getAdapter().getCount());
        assertEquals("تهران", ((android.widget.TextView) form.state_selector.getSelectedView()).getText().toString());
        assertEquals(3, form.city_selector.getAdapter().getCount());
        // Position 1 is the profile's city, the first entry after the non-city at position 0.
        assertEquals(1, form.city_selector.getSelectedItemPosition());
        assertTrue(shown(form.llAddress) && shown(form.llPostalCode) && shown(form.llState));
    }

    @Test
    public void aDigitalCardHidesTheAddressRows() {
        ClubFormActivity form = create("card-digital", "کارت دیجیتال");
        assertEquals(View.GONE, form.llState.getVisibility());
        assertEquals(View.GONE, form.llCity.getVisibility());
        assertEquals(View.GONE, form.llAddress.getVisibility());
        // No province request at all shows that the digital card skips loading the address lists,
        // not only hides them.
        assertEquals(0, requests("location/provinces"));
    }

    @Test
    public void validateRefusesEachMissingOrWrongField() {
        // User 1 has no photo, so the digital form fails on the photo before any other field.
        SignIn.signIn(app, server, 1);   // a user without a photo
        ClubFormActivity digital = create("card-digital", "کارت دیجیتال");
        assertFalse(digital.validate());
        assertTrue(ShadowToast.showedToast("عکس را آپلود نمایید"));

        SignIn.signIn(app, server, 0);
        ClubFormActivity form = physicalWithCity();
        assertTrue(form.validate());
        // Differs from the accepted code only in its last digit, and validate refuses it.
        form.edtNationalCode.setText("0012345678");
        assertFalse(form.validate());
        assertTrue(ShadowToast.showedToast("کد ملی صحیح نمی باشد"));
        form.edtNationalCode.setText("0012345679");

        form.edtPostalCode.setText("");
        assertFalse(form.validate());
        assertTrue(ShadowToast.showedToast("کد پستی را بررسی نمایید"));
        form.edtPostalCode.setText("1234567890");

        // Choosing province position 0 leaves the city list with a single entry, the non-city, so
        // validation fails on the city.
        form.state_selector.setSelection(0);
        waitFor(() -> form.city_selector.getAdapter().getCount() == 1);
        assertFalse(form.validate());
        assertTrue(ShadowToast.showedToast("شهر خود را بررسی نمایید"));
    }

    @Test
    public void aCardTheWalletCoversIsPaidFromItAndOpensTheHistory() {
        ClubFormActivity form = create("card-digital", "کارت دیجیتال");
        // User 0's wallet covers the 150000 price, so the submit pays at once and finishes the
        // form.
        click(form.tvSubmit);
        waitFor(form::isFinishing);
        assertEquals(ClubHistoryActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("350000", new ClsSharedPreference(app).get_wallet());
        // Status code 1 is what a paid request stores here, and also what an edited request is set
        // back to further down.
        assertEquals(1, newestRequest().get("status_code").getAsInt());
    }

    @Test
    public void aCardTheWalletCannotCoverOpensItsUnpaidPaymentPage() {
        SignIn.signIn(app, server, 1);
        ClubFormActivity form = create("card-digital", "کارت دیجیتال");
        // User 1 must upload a photo first, or validate would stop the submit before payment.
        form.uploadImage(image(), form);
        waitFor(() -> requests("file/upload") == 1 && !form.cp_progress.isShown());
        click(form.tvSubmit);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent page = nextStarted();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().startsWith(server.baseUrl() + "gateway/"));
        // User 1's wallet of 10000 is below the 150000 price, so it stays untouched and the
        // gateway page opens instead.
        assertEquals("10000", server.db.getAsJsonArray("users").get(1).getAsJsonObject().get("wallet").getAsString());
    }

    @Test
    public void onlyARequestReturnedForCorrectionCanBeEdited() {
        // req-2001 is an active request, which the server does not let be edited.
        ClubFormActivity other = launch(ClubFormActivity.class, new Intent(app, ClubFormActivity.class)
                .putExtra("type", "edit").putExtra("membership_cart_uuid", "req-2001"));
        waitFor(() -> other.edtName.getText().length() > 0);
        click(other.tvSubmit);
        waitFor(() -> "این درخواست قابل ویرایش نیست".equals(toast()));

        ClubFormActivity edit = launch(ClubFormActivity.class, new Intent(app, ClubFormActivity.class)
                .putExtra("type", "edit").putExtra("membership_cart_uuid", "req-2002"));
        waitFor(() -> edit.edtName.getText().length() > 0);
        edit.edtFamily.setText("رضایی نیا");
        click(edit.tvSubmit);
        waitFor(() -> "درخواست ویرایش شد".equals(toast()));
        JsonObject request = server.db.getAsJsonArray("club_requests").get(1).getAsJsonObject();
        // Editing the returned request req-2002 stores the new last name and moves the request
        // back to status code 1.
        assertEquals(1, request.get("status_code").getAsInt());
        assertEquals("رضایی نیا", request.get("last_name").getAsString());
    }

    @Test
    public void theBirthDatePickerSetsTheGregorianDateAndShowsTheJalaliOne() {
        ClubFormActivity form = create("card-digital", "کارت دیجیتال");
        // The picker lives in the platform fragment manager under the tag Datepickerdialog, so its
        // transaction must run before the picker can be found.
        click(form.tvBirthday);
        form.getFragmentManager().executePendingTransactions();
        DatePickerDialog picker = (DatePickerDialog) form.getFragmentManager().findFragmentByTag("Datepickerdialog");
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        ViewGroup wheels = (ViewGroup) findPicker(dialog.getWindow().getDecorView()).getParent();
        ((NumberPicker) wheels.getChildAt(2)).setValue(10);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("1369/2/10", form.tvBirthday.getText().toString());
        click(form.tvSubmit);
        waitFor(() -> requests("club/store") == 1);
        // 1369/2/10 is twenty days before 1369/2/30, so it is 1990-05-20 minus 20 days, which
        // gives 1990-04-30.
        assertEquals("1990-04-30", newestRequest().get("birth_date").getAsString());
    }

    @Test
    public void theJalaliAndGregorianConvertersAgreeOnKnownDates() {
        // 1403/1/1 is the first day of the Jalali year, which falls on 2024-03-20.
        assertEquals("2024-03-20", ClubFormActivity.get_milady_date("1403", "1", "1"));
        assertEquals("1403/1/1", ClubFormActivity.get_shamsi_date("2024-03-20"));
        assertEquals("1369/2/30", ClubFormActivity.get_shamsi_date("1990-05-20"));
        // Consecutive days must differ by 24 × 3600 × 1000 = 86,400,000 milliseconds.
        assertTrue(Long.parseLong(ClubFormActivity.get_timestamp_date("2024-03-21"))
                - Long.parseLong(ClubFormActivity.get_timestamp_date("2024-03-20")) == 24 * 3600 * 1000L);
        Locale locale = Locale.getDefault();
        // Repeats a conversion under a Persian default locale, so the result must not depend on
        // the locale's number format.
        Locale.setDefault(new Locale("fa", "IR"));
        try {
            assertEquals("2024-03-20", ClubFormActivity.get_milady_date("1403", "1", "1"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void aGalleryPickIsUploadedAndBecomesTheRequestsPhoto() throws Exception {
        ClubFormActivity form = create("card-digital", "کارت دیجیتال");
        // The upload button opens the import sheet, a support-library fragment whose transaction
        // must be committed before its view exists.
        click(form.findViewById(R.id.tvUpload));
        form.getSupportFragmentManager().executePendingTransactions();
        View sheet = null;
        for (Fragment fragment : form.getSupportFragmentManager().getFragments())
            if (fragment instanceof BottomSheet_Import_Loader) sheet = fragment.getView();
        click(sheet.findViewById(R.id.tvGallery));
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Hands back the copied image as the gallery's answer to the GET_CONTENT request.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image())));
        waitFor(() -> requests("file/upload") == 1 && !form.cp_progress.isShown());
        click(form.tvSubmit);
        waitFor(() -> requests("club/store") == 1);
        // The uploaded file's server path, under uploads/, becomes the request's image.
        assertTrue(newestRequest().get("image").getAsString().startsWith("uploads/"));
    }

    @Test
    public void theCamerasPhotoIsUploadedWhenWithinTheLimitAndRefusedOverIt() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        ClubFormActivity form = create("card-digital", "کارت دیجیتال");
        // Runs two rounds on one form. With the limit 0 the photo is refused with the size toast;
        // with 2048 it passes, so exactly one upload reaches the server.
        for (int limit : new int[]{0, 2048}) {
            new ClsSharedPreference(app).set_max_size_upload(limit);
            click(form.iv_user);
            form.getSupportFragmentManager().executePendingTransactions();
            for (Fragment fragment : form.getSupportFragmentManager().getFragments())
                if (fragment instanceof BottomSheet_Import_Loader) click(fragment.getView().findViewById(R.id.tvCamera));
            Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
            assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            Uri photo = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
            // The camera writes to the EXTRA_OUTPUT uri, so the test puts the image's bytes behind
            // that uri before reporting success with no data.
            shadowOf(app.getContentResolver()).registerInputStream(photo, new java.io.FileInputStream(image()));
            shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        }
        assertTrue(ShadowToast.showedToast(app.getString(R.string.max_size_error)));
        waitFor(() -> requests("file/upload") == 1 && !form.cp_progress.isShown());
    }

    @Test
    public void theCamerasPhotoIsUploadedAlsoWhenTheFormWasRecreatedMeanwhile() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        new ClsSharedPreference(app).set_max_size_upload(2048);
        ActivityController<ClubFormActivity> controller = Robolectric.buildActivity(ClubFormActivity.class,
                new Intent(app, ClubFormActivity.class).putExtra("type", "create").putExtra("method_uuid", "card-digital")
                        .putExtra("method_price", "150000").putExtra("method_title", "کارت دیجیتال")).setup();
        ClubFormActivity form = controller.get();
        click(form.iv_user);
        form.getSupportFragmentManager().executePendingTransactions();
        for (Fragment fragment : form.getSupportFragmentManager().getFragments())
            if (fragment instanceof BottomSheet_Import_Loader) click(fragment.getView().findViewById(R.id.tvCamera));
        Uri photo = shadowOf(form).getNextStartedActivityForResult().intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        shadowOf(app.getContentResolver()).registerInputStream(photo, new java.io.FileInputStream(image()));
        // The recreated instance never saw the camera intent, so the upload below shows that the
        // output uri outlives the recreation.
        controller.recreate();
        // The result is delivered by hand to the new instance, using the form's own PICTURE_RESULT
        // code.
        controller.get().onActivityResult(ClubFormActivity.PICTURE_RESULT, Activity.RESULT_OK, null);
        waitFor(() -> requests("file/upload") == 1);
        // Ends the activity's life cycle, since this controller was built here rather than through
        // launch.
        controller.pause().stop().destroy();
    }

    @Test
    public void anInterruptedCameraPermissionRequestIsTakenAsRefused() {
        ClubFormActivity form = create("card-digital", "کارت دیجیتال");
        // An empty results array, which Android delivers when a permission request is interrupted,
        // must be treated like a refusal.
        form.onRequestPermissionsResult(3, new String[]{android.Manifest.permission.CAMERA}, new int[0]);
        assertEquals("دسترسی به استفاده از دوربین برای برنامه نیاز است", toast());
    }

    private File image() {
        try {
            File file = new File(app.getCacheDir(), "photo.png");
            // Each call copies the stub avatar into the app's cache again and replaces any earlier
            // copy, so a test can call it more than once.
            Files.copy(new File("stubs/files/images/avatar.png").toPath(), file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            return file;
        } catch (java.io.IOException e) {
            // Turns the checked IOException into a test failure, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    /**
     * Depth-first search that returns the first NumberPicker under view, or null if there is none.
     * The caller takes its parent as the row of date wheels.
     */
    private static View findPicker(View view) {
        if (view instanceof NumberPicker) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findPicker(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }
}
