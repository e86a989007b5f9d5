/*
 * Builds the profile form, loads the user's data into it when the view is created, and saves the
 * edited fields through ProfilePresenter. Three request groups run side by side: loading drives
 * rlLoading and rlRetry, saving swaps tvSubmit for AVLoading, and the photo upload shows
 * cp_progress and sets uploadingFile. file_uuid links them: it is set from the loaded profile or
 * from a finished upload and is sent with the next save. Photo picks start from a bottom sheet and
 * return as events handled in onMessageEvent.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.lzyzsd.circleprogress.CircleProgress;

import java.io.File;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import garvidor.companyapp.training.BaseModel.Ser_Submit;
import garvidor.companyapp.training.Base_Partion.Main.Activity.EventModel;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Dialog.BottomSheet_Import_Loader;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Obj_User;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Component.BaseFragment;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.FileUtils;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * The user's profile: name, family, national code, address, postal code and photo, saved to the
 * server. Photos come back from the host's activity results as on_activity_result events.
 */
public class Frg_Profile extends BaseFragment implements ProfileView {
    public EditText edtName, edtFamily, edtNationalCode, edtAddress, edtPostalCode;
    public ImageView iv_user;
    public CircleProgress cp_progress;
    public TextView tvSubmit;
    public View AVLoading;
    public RelativeLayout rlLoading, rlNoWifi, rlRetry;
    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private ProfilePresenter profilePresenter;
    /**
     * Photo file id sent on save; null until the loaded profile or an upload supplies one.
     */
    private String file_uuid;
    /**
     * True from showWait_upload until removeWait_upload; while set, photo_profile refuses to open
     * the picker, so a second pick cannot start from the screen.
     */
    private boolean uploadingFile = false;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        edtName = view.findViewById(R.id.edtName);
        edtFamily = view.findViewById(R.id.edtFamily);
        edtNationalCode = view.findViewById(R.id.edtNationalCode);
        edtAddress = view.findViewById(R.id.edtAddress);
        edtPostalCode = view.findViewById(R.id.edtPostalCode);
        iv_user = view.findViewById(R.id.iv_user);
        cp_progress = view.findViewById(R.id.cp_progress);
        tvSubmit = view.findViewById(R.id.tvSubmit);
        AVLoading = view.findViewById(R.id.AVLoading);
        rlLoading = view.findViewById(R.id.rlLoading);
        rlNoWifi = view.findViewById(R.id.rlNoWifi);
        rlRetry = view.findViewById(R.id.rlRetry);
        // Both the no-network button and the retry button simply repeat the profile load.
        view.findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> getInfo());
        view.findViewById(R.id.tvRetry).setOnClickListener(v -> getInfo());
        view.findViewById(R.id.tvUpload).setOnClickListener(v -> photo_profile());
        iv_user.setOnClickListener(v -> photo_profile());
        tvSubmit.setOnClickListener(v -> tvSubmit());
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        // The presenter is created before getInfo below, which uses it; contInst and
        // sharedPreference are set first for the same reason.
        profilePresenter = new ProfilePresenter(((Global) getActivity().getApplication()).getGitHubComponent().retrofitApiInterface(), this);
        getInfo();
        return view;
    }

    public void getInfo() {
        // Without a connection only rlNoWifi is shown; with one, showWait_show hides it again.
        if (Global.NetworkConnection(contInst))
            profilePresenter.getProfile(sharedPreference.get_api_token(), sharedPreference.get_uuid());
        else
            rlNoWifi.setVisibility(View.VISIBLE);
    }

    public void tvSubmit() {
        String name = edtName.getText().toString().trim();
        String family = edtFamily.getText().toString().trim();
        // Only name and family are required and trimmed; the other three fields go as typed,
        // spaces included. Example: a name of three spaces trims to empty and shows the toast.
        if (name.isEmpty() || family.isEmpty()) {
            Toast.makeText(contInst, "نام و نام خانوادگی را وارد نمایید", Toast.LENGTH_SHORT).show();
        } else if (Global.NetworkConnection(contInst)) {
            // file_uuid may still be null here if the profile never loaded and no photo was
            // uploaded.
            profilePresenter.updateProfile(sharedPreference.get_api_token(), sharedPreference.get_uuid(), name, family,
                    edtNationalCode.getText().toString(), edtAddress.getText().toString(), edtPostalCode.getText().toString(), file_uuid);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    private void photo_profile() {
        if (uploadingFile) {
            Toast.makeText(contInst, "در حال آپلود . منتظر بمانید", Toast.LENGTH_SHORT).show();
            return;
        }
        BottomSheet_Import_Loader bottomSheet_import_loader = new BottomSheet_Import_Loader();
        Bundle bundle = new Bundle();
        // The sheet reads this "type" argument; the value is passed on unchanged.
        bundle.putInt("type", 1451);
        bottomSheet_import_loader.setArguments(bundle);
        bottomSheet_import_loader.show(getChildFragmentManager(), bottomSheet_import_loader.getTag());
    }

    /**
     * A gallery pick comes back through EasyImage; a camera shot (Act_Profile.PICTURE_RESULT)
     * arrives with the photo's uri as its data and is checked against the upload limit, as the
     * club form does.
     */
    @Override
    public void onMessageEvent(Object event) {
        // Ignores every event that is not an activity result wrapped in an EventModel.
        if (!(event instanceof EventModel) || ((EventModel) event).getType() != EventModel.TYPE_MODEL.on_activity_result) return;
        OnActivityResultModel result = (OnActivityResultModel) ((EventModel) event).getObject();
        // EasyImage gets every result first; its callback uploads a picked file without the size
        // check below.
        EasyImage.handleActivityResult(result.getRequestCode(), result.getResultCode(), result.getData(), getActivity(), new DefaultCallback() {
            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                uploadImage(imageFile);
            }
        });
        // The camera result is checked separately, and only when the user confirmed it.
        if (result.getRequestCode() == Act_Profile.PICTURE_RESULT && result.getResultCode() == Activity.RESULT_OK) {
            File photo = FileUtils.getFile(contInst, result.getData().getData());
            // Bytes are divided by 1000 with integer division and compared to the stored limit: a
            // 2,499,000-byte photo gives 2499, which passes when the limit is 2500 or more; a
            // photo exactly at the limit is refused.
            if (photo.length() / 1000 < sharedPreference.get_max_size_upload())
                uploadImage(photo);
            else
                Toast.makeText(contInst, R.string.max_size_error, Toast.LENGTH_SHORT).show();
        }
    }

    private void uploadImage(File imageFile) {
        // Checks the network before each upload, so a pick made offline is dropped with a toast.
        if (Global.NetworkConnection(contInst))
            profilePresenter.uploadFilePhoto(sharedPreference.get_api_token(), sharedPreference.get_uuid(), imageFile);
        else
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void GetProfile_show(Ser_User_Show response) {
        Obj_User user = response.getData();
        edtName.setText(user.getName());
        edtFamily.setText(user.getFamily());
        edtNationalCode.setText(user.getNational_code());
        edtAddress.setText(user.getAddress());
        edtPostalCode.setText(user.getPostal_code());
        // Keeps the stored photo's id, so a save without a new upload sends the current id back.
        file_uuid = user.getFile_uuid();
        showPhoto(user.getAvatar());
    }

    private void showPhoto(String path) {
        // The avatar path is appended to the stored file url; both caches are skipped, so each
        // call fetches the image again instead of showing an older copy.
        Glide.with(contInst)
                .load(sharedPreference.get_file_url() + path)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .circleCrop()
                .skipMemoryCache(true)
                .placeholder(R.drawable.ic_user_placeholder)
                .dontAnimate()
                .into(iv_user);
    }

    @Override
    public void GetProfile_upload(Ser_Upload_File response) {
        // A finished upload replaces file_uuid, so the next save sends the new photo's id.
        file_uuid = response.getFile_uuid();
        showPhoto(response.getPath());
    }

    @Override
    public void Response(Ser_Submit response) {
        // The "" + prefix turns a null message into the text "null" instead of passing null.
        Toast.makeText(contInst, "" + response.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_show() {
        // Starting a load hides the no-network and retry panels left by an earlier attempt.
        rlLoading.setVisibility(View.VISIBLE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void removeWait_show() {
        rlLoading.setVisibility(View.GONE);
    }

    @Override
    public void onFailure_show(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // Leaves rlRetry visible so tvRetry can start getInfo again.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure_show(Ser_User_Show response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait_upload() {
        uploadingFile = true;
        cp_progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_upload() {
        uploadingFile = false;
        cp_progress.setVisibility(View.GONE);
    }

    @Override
    public void showWait_percent(int percentage) {
        // Receives the percentage that ProgressRequestBody reports through the presenter.
        cp_progress.setProgress(percentage);
    }

    @Override
    public void onFailure_upload(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_upload(Ser_Upload_File response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait() {
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift while
        // AVLoading shows.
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
    public void onServerFailure(Ser_Submit response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // The presenter is null if onCreateView never ran; disposing it stops replies from
        // reaching views of a destroyed fragment.
        if (profilePresenter != null) profilePresenter.onDestroy();
        super.onDestroy();
    }
}
