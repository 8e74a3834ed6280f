package filelist;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.melroro.app.scan.FileTransfer;
import com.melroro.app.ui.FileListActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Batch bar of the history: kind 0 shares every selected file at once, kind 1 saves them one save dialog after
 * another. Bundles count with all their members; tasks have nothing to export.
 */
public final class FileBatchAction extends Lambda implements Function0 {
    public final FileListActivity activity;
    public final List rows;
    public final int kind;

    public FileBatchAction(FileListActivity activity, List rows, int kind) {
        super(0);
        this.activity = activity;
        this.rows = rows;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        FileListActivity activity = this.activity;
        // The rows are copied before the call, so the list this action holds is not the one passed
        // on.
        ArrayList files = activity.collectExportFiles(new ArrayList(this.rows));
        if (this.kind == 1) {
            if (files.isEmpty()) {
                Toast.makeText(activity, "没有可保存的文件", Toast.LENGTH_SHORT).show();
            } else {
                // Appended, so files still queued from an earlier batch are saved first.
                activity.saveQueue.addAll(files);
                activity.saveNext();
            }
            return Unit.INSTANCE;
        }
        if (files.isEmpty()) {
            Toast.makeText(activity, "没有可分享的文件", Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        }
        // A failure on any file cancels the whole share; nothing is sent.
        try {
            ArrayList<Uri> uris = new ArrayList<>();
            ArrayList<String> names = new ArrayList<>();
            for (Object o : files) {
                Pair file = (Pair) o;
                uris.add(FileTransfer.INSTANCE.shareUri(activity, (File) file.getFirst(), (String) file.getSecond()));
                names.add((String) file.getSecond());
            }
            Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            // One MIME type has to cover every file in the share.
            intent.setType(FileTransfer.INSTANCE.commonMimeType(names));
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            // Lets the chosen app read the content URIs.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, "分享 " + names.size() + " 个文件"));
        } catch (Exception e) {
            Toast.makeText(activity, "分享失败: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return Unit.INSTANCE;
    }
}
