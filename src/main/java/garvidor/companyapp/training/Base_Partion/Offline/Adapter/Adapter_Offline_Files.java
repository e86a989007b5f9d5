/*
 * Shows one title per Obj_File and, on a tap, guesses the MIME type from the file name to choose
 * between the host callbacks and an external ACTION_VIEW intent. The list comes only through
 * setData, which keeps the caller's list and does not notify, so the caller must refresh the
 * adapter. Each click listener holds the row object captured at bind time.
 */
package garvidor.companyapp.training.Base_Partion.Offline.Adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.net.URLConnection;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_File;
import garvidor.companyapp.training.R;

/**
 * A row per saved file. A tap hands a PDF or an image to the host's IActivityService and opens a
 * video or voice file in the app that plays its type.
 */
public class Adapter_Offline_Files extends RecyclerView.Adapter<Adapter_Offline_Files.ViewHolder> {

    public interface IActivityService {
        void reqWatchPdf(String url);

        void reqWatchImage(String url);
    }

    /**
     * FileProvider.getUriForFile throws IllegalArgumentException unless a provider is registered
     * under this authority with paths that cover the file.
     */
    public static final String AUTHORITY = "garvidor.companyapp.training.provider";
    private final Context continst;
    /**
     * Starts the viewer when it is not null; otherwise the context starts it.
     */
    private final Activity courseActivity;
    private final IActivityService activityService;
    private List<Obj_File> listinfo;

    public Adapter_Offline_Files(Context context, Activity courseActivity, IActivityService activityService) {
        this.continst = context;
        this.courseActivity = courseActivity;
        this.activityService = activityService;
    }

    public void setData(List<Obj_File> data) {
        listinfo = data;
    }

    @Override
    public int getItemCount() {
        // setData must run before the adapter is attached, as listinfo starts null.
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Obj_File file = listinfo.get(position);
        holder.tvTitle.setText(file.getTitle());
        holder.itemView.setOnClickListener(v -> open(file));
    }

    private void open(Obj_File file) {
        // The guess rests only on the name's extension: "notes.pdf" gives application/pdf, and an
        // unknown extension gives null, which falls through to the last branch.
        String mime = URLConnection.guessContentTypeFromName(file.getPath());
        if ("application/pdf".equals(mime)) {
            activityService.reqWatchPdf(file.getPath());
        } else if (mime != null && mime.startsWith("image/")) {
            activityService.reqWatchImage(file.getPath());
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(FileProvider.getUriForFile(continst, AUTHORITY, new File(file.getPath())),
                            file.getType() == Act_Offline_File.TYPE_VOICE ? "audio/*" : "video/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // When no app handles the type, ActivityNotFoundException is caught and a toast is
            // shown instead.
            try {
                (courseActivity != null ? courseActivity : continst).startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(continst, "برنامه ای برای پخش این فایل یافت نشد", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent gives the row its layout params without attaching it.
        return new ViewHolder(LayoutInflater.from(continst).inflate(R.layout.item_row, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }
}
