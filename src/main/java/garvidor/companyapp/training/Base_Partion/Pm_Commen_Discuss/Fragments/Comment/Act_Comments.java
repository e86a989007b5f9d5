/*
 * Hosts a Frg_Comments fragment in the fl_view container of the shared activity_framlayout screen,
 * titled with the commentUsers string. A back arrow finishes the activity.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment;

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

public class Act_Comments extends AppCompatActivity {

    private FragmentManager fragmentManager;
    private Frg_Comments frg;
    private Context context;

    @BindView(R.id.tv_title)
    public TextView tv_title;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_framlayout);
        // Binding must follow setContentView; otherwise tv_title is not found and the setText
        // below fails.
        ButterKnife.bind(this);
        context = this;
        tv_title.setText(R.string.commentUsers);
        fragmentManager = getSupportFragmentManager();
        frg = new Frg_Comments();
        // The load flag is set on the new fragment before the transaction is committed. Each
        // onCreate, including after recreation, replaces fl_view's content with a fresh fragment.
        frg.setLoadData(true);
        fragmentManager.beginTransaction().replace(R.id.fl_view, frg).commit();
    }


    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

}
