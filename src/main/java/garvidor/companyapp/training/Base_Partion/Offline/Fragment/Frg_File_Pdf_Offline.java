/*
 * Lists a course's offline files for the current user in a RecyclerView and opens a tapped PDF or
 * image through ProviderSetPercent. getId_type_course stores the course id, type and launching
 * activity. onCreateView then calls initList, which queries DbAdapter with those values and the
 * stored uuid and passes the result through Act_Offline_File.checkAndRemoveNotExistFileInStorage
 * before handing it to Adapter_Offline_Files. onDestroyView releases the adapter, the view
 * bindings and the activity references. onResume and onDestroy both remove the fixed-name
 * temporary PDF.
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.ProviderSetPercent;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_File;
import garvidor.companyapp.training.Base_Partion.Offline.Adapter.Adapter_Offline_Files;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

public class Frg_File_Pdf_Offline extends Fragment {
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.tvNoitem)
    public TextView tvNoitem;
    private DbAdapter dbInst;
    private FragmentActivity contInst;
    /**
     * Holds the rows shown by the adapter; it is replaced, not cleared, on each initList call.
     */
    private List<Obj_File> list_info_offline;
    private ClsSharedPreference sharedPreference;
    private View view;
    private Unbinder unbinder;
    /**
     * These three fields are filled by getId_type_course and read only when initList builds the
     * adapter and runs the query.
     */
    public Activity courseActivity;
    public String courseId;
    public int courseType;
    private Adapter_Offline_Files adapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Created at most once per view, because onDestroyView nulls it and onCreateView recreates it
     * only when it is null.
     */
    private ProviderSetPercent providerSetPercent;

    @Override
    public void onDestroy() {
        super.onDestroy();
        delete();
    }

    @Override
    public void onResume() {
        // Runs on every return to the fragment, for example after a PDF viewer closes, so the
        // temporary copy does not stay on storage while the list is visible.
        delete();
        super.onResume();
    }

    // Removes the temporary PDF file left over from viewing
    private void delete() {
        // The activity, kept until onDetach, also serves onDestroy, which runs after onDestroyView
        // has cleared contInst.
        if (getActivity() == null) return;
        // The file is found by a fixed name and the PDF type, so each viewing reuses and then
        // removes the same single file.
        File file = Global.getProviderFindFile(getActivity()).getFileByType("namePdfFile.pdf", Act_Offline_File.TYPE_PDF);
        if (file != null && file.exists()) file.delete();
    }

    /**
     * Must be called before the view is created, because onCreateView runs the query immediately.
     * If it is not, the query gets a null id and type 0.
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
        // Keeps an existing instance, but after onDestroyView it is null, so a recreated view gets
        // one bound to the new activity.
        if (providerSetPercent == null)
            providerSetPercent = new ProviderSetPercent(contInst);

        list_info_offline = new ArrayList<>();
        initList();

        return view;
    }


    public void initList() {
        // Makes the method a no-op before onCreateView and after onDestroyView. A non-null rvList
        // also means ButterKnife has bound tvNoitem.
        if (contInst == null || rvList == null) return;
        adapter = new Adapter_Offline_Files(contInst, courseActivity, new Adapter_Offline_Files.IActivityService() {
            @Override
            public void reqWatchPdf(String url) {
                // Uses the contInst captured at the time of the tap, which is still valid because
                // the adapter is detached in onDestroyView before contInst is cleared.
                providerSetPercent.setWatchPdf(contInst, url);
            }

            @Override
            public void reqWatchImage(String url) {
                providerSetPercent.setWatchImage(contInst, url);
            }
        });
        list_info_offline = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(mLayoutManager);

        // The connection is opened only for this one query and closed right after it.
        dbInst.open();
        list_info_offline = dbInst.SELECT_LISTFile_Type(courseId, courseType, sharedPreference.get_uuid());
        dbInst.close();
        // Only the list returned here reaches the count check and the adapter, so the empty
        // message reflects files that pass this check, not the raw database rows.
        list_info_offline = Act_Offline_File.checkAndRemoveNotExistFileInStorage(contInst, list_info_offline);

        tvNoitem.setText("فایل متنی یافت نشد");
        // For example, zero remaining rows shows the message, and three rows hide it.
        if (list_info_offline.size() == 0)
            tvNoitem.setVisibility(View.VISIBLE);
        else
            tvNoitem.setVisibility(View.GONE);
        adapter.setData(list_info_offline);
        rvList.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        // The adapter is detached before unbind, because ButterKnife's unbind sets rvList back to
        // null.
        if (rvList != null) {
            rvList.clearOnScrollListeners();
            rvList.setAdapter(null);
        }
        if (adapter != null) {
            // Emptying the adapter's data keeps the detached adapter from holding the file list.
            adapter.setData(new ArrayList<>());
            adapter = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        view = null;
        // Clearing contInst here makes any later initList call return early until the view is
        // created again.
        contInst = null;
        courseActivity = null;
        providerSetPercent = null;
        super.onDestroyView();
    }
}
