/*
 * Builds a three-tab pager over one course's saved files, handing each tab's fragment the course
 * id and a file type code before the adapter is set. Fragments already restored by the
 * FragmentManager take the place of the new instances, since those are what the pager will show.
 * The static helper stands apart from the screen and narrows a list of Obj_File to rows whose path
 * names an existing file.
 */
package garvidor.companyapp.training.Base_Partion.Offline;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Offline.Adapter.Item_ViewPager_File;
import garvidor.companyapp.training.Base_Partion.Offline.Fragment.Frg_File_Pdf_Offline;
import garvidor.companyapp.training.Base_Partion.Offline.Fragment.Frg_File_Video_Offline;
import garvidor.companyapp.training.Base_Partion.Offline.Fragment.Frg_File_Voice_Offline;
import garvidor.companyapp.training.R;

/**
 * The files of the course in the "course_id" extra that are saved on the device, one tab per file
 * type.
 */
public class Act_Offline_File extends AppCompatActivity {

    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_VOICE = 2;
    public static final int TYPE_PDF = 3;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context routes this activity's view inflation through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold tv_title, iv_back, viewpager and tablayout, since all four are
        // looked up below.
        setContentView(R.layout.activity_score);
        ((TextView) findViewById(R.id.tv_title)).setText("فایل های ذخیره شده");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Null when the extra is missing; it is passed on to all three fragments unchanged.
        String courseId = getIntent().getStringExtra("course_id");
        Frg_File_Video_Offline video = new Frg_File_Video_Offline();
        Frg_File_Voice_Offline voice = new Frg_File_Voice_Offline();
        Frg_File_Pdf_Offline pdf = new Frg_File_Pdf_Offline();
        // After a recreation the pager shows the restored fragments, so those are the ones to set.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Frg_File_Video_Offline) video = (Frg_File_Video_Offline) fragment;
            else if (fragment instanceof Frg_File_Voice_Offline) voice = (Frg_File_Voice_Offline) fragment;
            else if (fragment instanceof Frg_File_Pdf_Offline) pdf = (Frg_File_Pdf_Offline) fragment;
        }
        // Each fragment learns its course and file type before its view is made.
        video.getId_type_course(courseId, TYPE_VIDEO, this);
        voice.getId_type_course(courseId, TYPE_VOICE, this);
        pdf.getId_type_course(courseId, TYPE_PDF, this);
        Item_ViewPager_File adapter = new Item_ViewPager_File(getSupportFragmentManager());
        adapter.addFragmentWithTitle(video, "ویدیو");
        adapter.addFragmentWithTitle(voice, "صوت");
        adapter.addFragmentWithTitle(pdf, "متن");
        ViewPager viewpager = findViewById(R.id.viewpager);
        viewpager.setAdapter(adapter);
        // A limit of 3 covers every page of this three-tab pager, so no tab fragment is torn down
        // when the user switches tabs.
        viewpager.setOffscreenPageLimit(3);
        ((TabLayout) findViewById(R.id.tablayout)).setupWithViewPager(viewpager);
    }

    /**
     * The rows whose file is still on the device.
     */
    public static List<Obj_File> checkAndRemoveNotExistFileInStorage(Context context, List<Obj_File> list) {
        List<Obj_File> exist = new ArrayList<>();
        // Builds a new list and leaves the input as it was; a row with a null path is dropped, so
        // paths a (present), b (deleted) and null give just [a].
        for (Obj_File file : list) {
            if (file.getPath() != null && new File(file.getPath()).exists()) exist.add(file);
        }
        return exist;
    }
}
