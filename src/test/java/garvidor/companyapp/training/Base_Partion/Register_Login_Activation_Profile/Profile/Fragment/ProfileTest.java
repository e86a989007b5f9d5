/*
 * Covers the profile screen and nearby user screens. It tests saving profile fields, uploading a
 * photo from the gallery or the camera, the payments list after a wallet charge, logout on an
 * ended session, and the comment and discussion lists. profile() takes Frg_Profile from the host's
 * fl_view container and waits until its name field is filled. list() waits for a screen's rvList
 * to get an adapter and for its loading overlay to hide. user() reads the first seeded user, so
 * tests can check what the server stored after a submit.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import garvidor.companyapp.training.AppTestBase;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment.Act_Comments;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Act_MyDiscuss;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Dialog.BottomSheet_Import_Loader;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments.Act_MyPayment;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Act_Profile;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Frg_Profile;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity.Act_WalletCharge;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class ProfileTest extends AppTestBase {

    private Frg_Profile profile(Act_Profile host) {
        Frg_Profile frg = (Frg_Profile) host.getSupportFragmentManager().findFragmentById(R.id.fl_view);
        // A non-empty edtName is taken as the sign the profile has loaded; fields read before that
        // would still be empty.
        waitFor(() -> frg.edtName.getText().length() > 0);
        return frg;
    }

    private RecyclerView list(Activity host) {
        RecyclerView list = host.findViewById(R.id.rvList);
        // An adapter being set and rlLoading hidden together mark the first load as done, so item
        // counts and child views can be read.
        waitFor(() -> list.getAdapter() != null && !shown(host.findViewById(R.id.rlLoading)));
        return list;
    }

    private JsonObject user() {
        return server.db.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    @Test
    public void theProfileIsSavedAndAnEmptyNameIsRefused() {
        Frg_Profile frg = profile(launch(Act_Profile.class));
        assertEquals("رضایی", frg.edtFamily.getText().toString());

        // An empty name must be refused locally with a toast. Then a valid name and postal code
        // are submitted and read back from the server's user record.
        frg.edtName.setText("");
        click(frg.tvSubmit);
        assertEquals("نام و نام خانوادگی را وارد نمایید", toast());

        frg.edtName.setText("علیرضا");
        frg.edtPostalCode.setText("1111122222");
        click(frg.tvSubmit);
        waitFor(() -> "اطلاعات شما ذخیره شد".equals(toast()));
        assertEquals("علیرضا", user().get("name").getAsString());
        assertEquals("1111122222", user().get("postal_code").getAsString());
    }

    @Test
    public void aPickedPhotoComesBackThroughTheHostAndIsUploadedAndSaved() throws Exception {
        Act_Profile host = launch(Act_Profile.class);
        Frg_Profile frg = profile(host);
        click(frg.getView().findViewById(R.id.tvUpload));
        // Runs the pending transaction now, so the bottom sheet added by tvUpload is attached and
        // its view can be found among the child fragments.
        frg.getChildFragmentManager().executePendingTransactions();
        View sheet = null;
        for (Fragment fragment : frg.getChildFragmentManager().getFragments())
            if (fragment instanceof BottomSheet_Import_Loader) sheet = fragment.getView();
        click(sheet.findViewById(R.id.tvGallery));
        // The gallery pick is started for a result from the host activity, not the fragment. The
        // result is therefore delivered through the host, carrying a file Uri to a copy of the
        // stub avatar in the cache directory.
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        File photo = new File(app.getCacheDir(), "photo.png");
        Files.copy(new File("stubs/files/images/avatar.png").toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload must finish, with cp_progress hidden, before submitting, so the saved avatar
        // is the uploaded path, which is expected to begin with uploads/.
        waitFor(() -> requests("file/upload") == 1 && !frg.cp_progress.isShown());
        click(frg.tvSubmit);
        waitFor(() -> requests("user/update") == 1 && !shown(frg.AVLoading));
        assertTrue(user().get("avatar").getAsString().startsWith("uploads/"));
    }

    @Test
    public void aCameraPhotoIsUploadedAlsoWhenTheProfileWasRecreatedMeanwhile() throws Exception {
        // Grants camera permission and stores a maximum upload size. Later the camera intent's
        // EXTRA_OUTPUT Uri is backed with the stub image through the shadow content resolver.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        new ClsSharedPreference(app).set_max_size_upload(2048);
        ActivityController<Act_Profile> controller = Robolectric.buildActivity(Act_Profile.class).setup();
        Frg_Profile frg = profile(controller.get());
        click(frg.getView().findViewById(R.id.tvUpload));
        frg.getChildFragmentManager().executePendingTransactions();
        for (Fragment fragment : frg.getChildFragmentManager().getFragments())
            if (fragment instanceof BottomSheet_Import_Loader) click(fragment.getView().findViewById(R.id.tvCamera));
        Uri photo = shadowOf(controller.get()).getNextStartedActivityForResult().intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        shadowOf(app.getContentResolver()).registerInputStream(photo, Files.newInputStream(new File("stubs/files/images/avatar.png").toPath()));
        // Recreating between the camera start and its result means a new Act_Profile and fragment
        // receive it. onActivityResult with PICTURE_RESULT and null data must still lead to one
        // file/upload request.
        controller.recreate();
        profile(controller.get());
        controller.get().onActivityResult(Act_Profile.PICTURE_RESULT, Activity.RESULT_OK, null);
        waitFor(() -> requests("file/upload") == 1);
        controller.pause().stop().destroy();
    }

    @Test
    public void aPaymentMadeInAnotherScreenShowsInMyPayments() {
        Act_WalletCharge charge = launch(Act_WalletCharge.class);
        // A 75000 charge made on the wallet screen must appear in My Payments as the newest of two
        // rows. The row shows the amount with a thousands separator and the expected title and
        // status texts.
        charge.edtAmount.setText("75000");
        click(charge.tvSubmit);
        waitFor(() -> requests("wallet/charge") == 1 && !shown(charge.AVLoading));

        RecyclerView payments = list(launch(Act_MyPayment.class));
        assertEquals(2, payments.getAdapter().getItemCount());
        String newest = texts(payments.getChildAt(0));
        assertTrue(newest.contains("شارژ کیف پول") && newest.contains("75,000 تومان") && newest.contains("پرداخت نشده"));
    }

    @Test
    public void aSessionEndedOnTheServerLogsOutOfMyPayments() {
        // Ends the session on the server first; opening My Payments must then reach logout.
        endSession();
        launch(Act_MyPayment.class);
        waitForLogout();
    }

    @Test
    public void theUsersCommentsAndDiscussionsAreListed() {
        // Each list is expected to show two seeded rows, including the given text.
        RecyclerView comments = list(launch(Act_Comments.class));
        assertEquals(2, comments.getAdapter().getItemCount());
        assertTrue(texts(comments).contains("لطفا جلسات بیشتری اضافه کنید."));

        RecyclerView discussions = list(launch(Act_MyDiscuss.class));
        assertEquals(2, discussions.getAdapter().getItemCount());
        assertTrue(texts(discussions).contains("تعداد پاسخ ها: 3"));
    }
}
