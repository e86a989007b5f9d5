/*
 * Starts an ACTION_VIEW intent for a local file through a FileProvider uri, with read permission
 * granted to the app that opens it. A PDF is first copied byte for byte into a fixed file, and
 * that copy is shared; an image is shared from its own path. The constructor keeps nothing, so
 * every instance behaves the same.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_File;
import garvidor.companyapp.training.Base_Partion.Offline.Adapter.Adapter_Offline_Files;
import garvidor.companyapp.training.Component.Global;

/**
 * Opens saved course files in other apps. A PDF is first copied to the temporary namePdfFile.pdf,
 * which the PDF list deletes when the user comes back.
 */
public class ProviderSetPercent {

    /**
     * The context argument is not stored; each method takes its own.
     */
    public ProviderSetPercent(Context context) {
    }

    /**
     * Without an app that reads PDF, the reader's download page opens instead.
     */
    public void setWatchPdf(Context context, String url) {
        // Every call reuses the same file name, so each PDF overwrites the previous copy.
        File temp = Global.getProviderFindFile(context).getFileByType("namePdfFile.pdf", Act_Offline_File.TYPE_PDF);
        // url is a local file path here. try-with-resources closes both streams even when the copy
        // fails.
        try (InputStream in = new FileInputStream(url); OutputStream out = new FileOutputStream(temp)) {
            // Copies in 8 KB chunks, writing only as many bytes as each read returned.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
        } catch (Exception e) {
            e.printStackTrace();
            // If copying fails for any reason, nothing is opened.
            return;
        }
        try {
            context.startActivity(view(context, temp, "application/pdf"));
        } catch (ActivityNotFoundException e) {
            // The fallback opens BuildConfig.pdf_link in whichever app handles ACTION_VIEW for
            // that uri.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(BuildConfig.pdf_link)));
        }
    }

    public void setWatchImage(Context context, String url) {
        try {
            // Images are not copied. If no viewer exists, the error is only logged.
            context.startActivity(view(context, new File(url), "image/*"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * getUriForFile throws IllegalArgumentException unless the file lies under a path declared for
     * Adapter_Offline_Files.AUTHORITY.
     */
    private static Intent view(Context context, File file, String type) {
        return new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(context, Adapter_Offline_Files.AUTHORITY, file), type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
