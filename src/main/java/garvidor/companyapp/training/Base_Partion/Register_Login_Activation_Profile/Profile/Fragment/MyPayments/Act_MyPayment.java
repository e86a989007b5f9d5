/*
 * Shows the payments screen: the activity inflates a frame layout, binds its title and back views,
 * sets the title text and places a new Frg_MyPayments into the fl_view container. The fragment is
 * flagged with setLoadData(true) before the transaction commits, and the back button just closes
 * the activity.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.R;

public class Act_MyPayment extends AppCompatActivity {
    private Context context;
    private FragmentManager fragmentManager;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    private Frg_MyPayments frg;

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context is wrapped with ViewPump here, before any layout is inflated, so views
        // this activity inflates go through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_framlayout);
        ButterKnife.bind(this);
        context = this;
        tv_title.setText(R.string.mypayment);
        fragmentManager = getSupportFragmentManager();
        frg = new Frg_MyPayments();
        frg.setLoadData(true);
        fragmentManager.beginTransaction().replace(R.id.fl_view, frg).commit();
    }
}
