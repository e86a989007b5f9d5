/*
 * An OkHttp request body that streams a file in 2 KB pieces. After each piece it posts the
 * percentage written to the main thread through a Handler. A read or write failure posts onError
 * and rethrows, so the call itself fails; a complete write posts onFinish. The content length is
 * the file size, so the file must not change during the upload.
 */
package garvidor.companyapp.training.Component;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A file body that reports, on the main thread, how much of it has been written.
 */
public class ProgressRequestBody extends RequestBody {
    private static final int BUFFER_SIZE = 2048;
    private final File mFile;
    private final UploadCallbacks mListener;
    /**
     * Bound to the main looper because writeTo runs on OkHttp's thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);

        void onError();

        void onFinish();
    }

    public ProgressRequestBody(File file, UploadCallbacks listener) {
        mFile = file;
        mListener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("image/*");
    }

    @Override
    public long contentLength() {
        return mFile.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = mFile.length();
        byte[] buffer = new byte[BUFFER_SIZE];
        long uploaded = 0;
        try (FileInputStream in = new FileInputStream(mFile)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                uploaded += read;
                // Example: a 10,000-byte file after 2048 bytes gives 20. Math.max keeps an empty
                // file from dividing by zero.
                final int percentage = (int) (100 * uploaded / Math.max(fileLength, 1));
                handler.post(() -> mListener.onProgressUpdate(percentage));
            }
        } catch (IOException e) {
            // Rethrowing lets OkHttp fail the call, so the caller's own failure path also runs.
            handler.post(mListener::onError);
            throw e;
        }
        // Posted once every byte has gone into the sink, which is before the server answers.
        handler.post(mListener::onFinish);
    }
}
