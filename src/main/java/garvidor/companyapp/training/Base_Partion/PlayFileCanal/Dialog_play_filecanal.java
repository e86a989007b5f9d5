/*
 * Shows the activity_play_file_canal layout as a centered, full-width, content-high window that
 * stays open when the user touches outside it and closes when iv_close is tapped. ButterKnife
 * connects the views and click handlers after the layout is set.
 */
package garvidor.companyapp.training.Base_Partion.PlayFileCanal;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class Dialog_play_filecanal extends AppCompatActivity {
    private ClsSharedPreference sharedpref;
    private Context continst;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        // Touches outside the window do not finish it, so the close icon or system back is needed
        // to leave.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.activity_play_file_canal);
        ButterKnife.bind(this);
        continst = this;
        sharedpref = new ClsSharedPreference(this);

        // Below API 26 the screen is locked to portrait; on 26 and later the requested orientation
        // is left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @OnClick(R.id.iv_close)
    public void iv_close() {
        finish();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context sends view inflation through ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
