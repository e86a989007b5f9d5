/*
 * Shows the offline video files of one course for the current user, using the same list screen as
 * the other offline tabs. getId_type_course stores the course id, type and activity. onCreateView
 * calls initList, which loads rows from DbAdapter by those values and the stored uuid, drops them
 * through Act_Offline_File.checkAndRemoveNotExistFileInStorage and shows them in
 * Adapter_Offline_Files. Both viewer callbacks are empty, so PDF or image requests from the
 * adapter do nothing here. onDestroyView releases the adapter, bindings and activity references.
 */
package garvidor.companyapp.training.Base_Partion.Offline.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_File;
import garvidor.companyapp.training.Base_Partion.Offline.Adapter.Adapter_Offline_Files;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

public class Frg_File_Video_Offline extends Fragment {
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.tvNoitem)
    public TextView tvNoitem;
    private DbAdapter dbInst;
    private FragmentActivity contInst;
    /**
     * Reassigned by each initList call to the filtered query result.
     */
    private List<Obj_File> list_info_offline;
    private ClsSharedPreference sharedPreference;
    private View view;
    private Unbinder unbinder;
    public Activity courseActivity;
    public String courseId;
    public int courseType;
    private Adapter_Offline_Files adapter;
    private LinearLayoutManager mLayoutManager;

    /**
     * Has to run before onCreateView, since initList reads these fields right away. Without it the
     * query uses a null id and type 0.
     */
    public void getId_type_course(String courseId, int courseType, Activity courseActivity) {
        this.courseId = courseId;
        this.courseType = courseType;
        this.courseActivity = courseActivity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_recycler, container, false);
        unbinder = ButterKnife.bind(this, view);
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        dbInst = new DbAdapter(contInst);

        list_info_offline = new ArrayList<>();
        initList();
        return view;
    }

    public void initList() {
        // Returns early when no view is bound or after onDestroyView has cleared contInst.
        if (contInst == null || rvList == null) return;
        // The callbacks are empty, so any PDF or image open request from an item here is ignored.
        adapter = new Adapter_Offline_Files(contInst, courseActivity, new Adapter_Offline_Files.IActivityService() {
            @Override
            public void reqWatchPdf(String url) {
            }

            @Override
            public void reqWatchImage(String url) {
            }
        });
        list_info_offline = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(mLayoutManager);

        // The database is opened just for this query and closed right after it.
        dbInst.open();
        list_info_offline = dbInst.SELECT_LISTFile_Type(courseId, courseType, sharedPreference.get_uuid());
        dbInst.close();
        // The count and the adapter use only the list this call returns, not the raw rows.
        list_info_offline = Act_Offline_File.checkAndRemoveNotExistFileInStorage(contInst, list_info_offline);

        tvNoitem.setText("فایل ویدیویی یافت نشد");
        // For example, an empty filtered list shows the message, and any entry hides it.
        if (list_info_offline.size() == 0)
            tvNoitem.setVisibility(View.VISIBLE);
        else
            tvNoitem.setVisibility(View.GONE);
        adapter.setData(list_info_offline);
        rvList.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        // Done before unbind, which resets the bound view fields to null.
        if (rvList != null) {
            rvList.clearOnScrollListeners();
            rvList.setAdapter(null);
        }
        if (adapter != null) {
            adapter.setData(new ArrayList<>());
            adapter = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        view = null;
        // With contInst null, initList returns early until a new view is created.
        contInst = null;
        courseActivity = null;
        super.onDestroyView();
    }
}
