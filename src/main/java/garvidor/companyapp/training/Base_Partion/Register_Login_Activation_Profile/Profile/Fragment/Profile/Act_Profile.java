/*
 * Hosts the user profile fragment and runs the camera for it. When an intent_camera event arrives,
 * the activity creates an empty MediaStore image entry, keeps its URI in imageUri and starts the
 * capture app with that URI as the output target. Every activity result is then posted on the
 * EventBus as an on_activity_result EventModel so subscribers can react. For a successful
 * PICTURE_RESULT, the posted intent carries imageUri. imageUri goes through saved state so a
 * recreated activity still has it.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import garvidor.companyapp.training.Base_Partion.Main.Activity.EventModel;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.R;

public class Act_Profile extends BaseActivity {
    /**
     * This request code links the capture started in onMessageEvent with the check in
     * onActivityResult, so both must use this same value.
     */
    public static final int PICTURE_RESULT = 122;
    private Context context;
    private FragmentManager fragmentManager;
    private Frg_Profile frg;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    private Uri imageUri;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PICTURE_RESULT) {
            // The camera writes to imageUri, so hand that on instead of the returned intent
            data = new Intent();
            data.setData(imageUri);
        }
        // This is posted for every request code and result, not only the camera's, so any result
        // this activity receives reaches subscribers.
        EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.on_activity_result, new OnActivityResultModel(requestCode, resultCode, data)));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This uses the same "imageUri" key that onSaveInstanceState writes. On a first launch the
        // bundle is null and imageUri stays null.
        if (savedInstanceState != null) imageUri = savedInstanceState.getParcelable("imageUri");
        setContentView(R.layout.activity_framlayout);
        ButterKnife.bind(this);
        context = this;
        tv_title.setText(R.string.user_profie);
        fragmentManager = getSupportFragmentManager();
        frg = new Frg_Profile();
        fragmentManager.beginTransaction().replace(R.id.fl_view, frg).commit();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {
        if (object instanceof EventModel) {
            if (((EventModel) object).getType() == EventModel.TYPE_MODEL.intent_camera) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, "MyPicture");
                values.put(MediaStore.Images.Media.DESCRIPTION, "Photo taken on " + System.currentTimeMillis());
                // The inserted MediaStore row gives the camera a destination before the picture
                // exists. Its URI is also what onActivityResult later passes on.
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
}
