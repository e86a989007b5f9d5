package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Dialog;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.greenrobot.eventbus.EventBus;

import pl.aprilapps.easyphotopicker.EasyImage;

import garvidor.companyapp.training.Base_Partion.Main.Activity.EventModel;
import garvidor.companyapp.training.R;

/**
 * Asks where a photo comes from. The camera is opened by the host screen when it receives
 * intent_camera; the gallery picker answers to the host's onActivityResult. The "type" argument
 * is handed to the picker.
 */
public class BottomSheet_Import_Loader extends BottomSheetDialogFragment {

    /**
     * The request code of the hosts' camera permission answer.
     */
    private static final int PERMISSION_CAMERA = 3;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_import_loader, container, false);
        view.findViewById(R.id.tvCamera).setOnClickListener(v -> camera());
        view.findViewById(R.id.tvGallery).setOnClickListener(v -> gallery());
        return view;
    }

    private void camera() {
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.intent_camera, null));
        } else {
            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA);
        }
        dismiss();
    }

    private void gallery() {
        EasyImage.openGallery(requireActivity(), getArguments() == null ? 0 : getArguments().getInt("type"));
        dismiss();
    }
}
