package app.ui.compose;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.melroro.app.scan.ContentStore;
import com.melroro.app.scan.FileNameUtil;
import com.melroro.app.scan.FileTransfer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import kotlin.io.ByteStreamsKt;
import kotlin.io.ConstantsKt;

/**
 * Kind 5, run on a worker thread: copies a stored blob into the cache under its own name, so that a viewer sees a
 * real file name, and opens it with a view intent through the file provider. The copies are purged at app start.
 */
public final class ViewFileRunnable implements Runnable {
    public final File file;
    public final ContentStore.Entry entry;
    public final Context context;
    public final int kind;

    public ViewFileRunnable(File file, ContentStore.Entry entry, Context context, int kind) {
        this.file = file;
        this.entry = entry;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // startActivity and Toast are posted to the main looper because run() executes on a worker
        // thread.
        Handler main = new Handler(Looper.getMainLooper());
        try {
            File dir = new File(this.context.getCacheDir(), "share");
            // The mkdirs result is ignored; if the dir is missing, opening the output stream
            // throws and the outer catch reports it.
            dir.mkdirs();
            File staged = FileNameUtil.INSTANCE.shareStagingFile(dir, this.entry.getName());
            try (FileInputStream in = new FileInputStream(this.file); FileOutputStream out = new FileOutputStream(staged)) {
                ByteStreamsKt.copyTo(in, out, ConstantsKt.DEFAULT_BUFFER_SIZE);
            }
            Uri uri = FileTransfer.INSTANCE.shareUri(this.context, staged, this.entry.getName());
            // NEW_TASK allows starting from a non-Activity context; the read grant lets the viewer
            // open the provider URI.
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, FileTransfer.INSTANCE.mimeType(this.entry.getName()))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            main.post(() -> {
                // This runs later on the main thread, outside the outer try, so a missing viewer
                // (ActivityNotFoundException) needs its own catch.
                try {
                    this.context.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(this.context, "无法打开: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            main.post(() -> Toast.makeText(this.context, "无法打开: " + e.getMessage(), Toast.LENGTH_LONG).show());
        }
    }
}
