/*
 * Turns a picked uri into a java.io.File for upload. A file uri maps straight to its path. Any
 * other uri is streamed through an 8 KB buffer into a new cache file named by the current time.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * The file behind a uri. Content the app cannot reach by path is copied into its cache first.
     */
    public static File getFile(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) return new File(uri.getPath());
        // The name always ends in .jpg, whatever the content is.
        File file = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while (in != null && (read = in.read(buffer)) != -1) out.write(buffer, 0, read);
        } catch (Exception e) {
            // A failed copy is only logged and the file is still returned; a null input stream
            // skips the loop and leaves the file empty.
            e.printStackTrace();
        }
        return file;
    }
}
