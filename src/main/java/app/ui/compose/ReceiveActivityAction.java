/*
 * Screen-level callbacks for the bundle receive screen, chosen by the action code: save the files,
 * share the files, or close the screen. Save starts with the first file by setting
 * activity.saveIndex to 0 and passing that file's name to saveLauncher.A. Share builds one
 * multi-item send intent from each file that still exists on disk and opens a chooser. Any other
 * code finishes the activity.
 */
package app.ui.compose;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.melroro.app.scan.FileTransfer;
import com.melroro.app.ui.ReceiveBundleActivity;

import java.io.File;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReceiveActivityAction extends Lambda implements Function0 {
    // 0 saves all files, 1 shares all files, anything else closes the screen
    public final int action;
    public final ReceiveBundleActivity activity;

    public ReceiveActivityAction(ReceiveBundleActivity activity, int action) {
        super(0);
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ReceiveBundleActivity activity = this.activity;
        switch (this.action) {
            case 0:  {
                // With an empty file list only the "no files to save" toast appears, and saveIndex
                // is left unchanged.
                if (activity.files.isEmpty()) {
                    Toast.makeText(activity, "没有可保存的文件", Toast.LENGTH_SHORT).show();
                } else {
                    // saveIndex is written before saveLauncher.A is called, so it already holds 0
                    // when the launch starts.
                    activity.saveIndex = 0;
                    String name = ((FileInfo) activity.files.get(0)).name;
                    activity.saveLauncher.A(name);
                }
                return unit;
            }
            case 1: {
                int defaultMode = ReceiveBundleActivity.STABILITY;
                activity.getClass();
                try {
                    ArrayList uris = new ArrayList();
                    ArrayList names = new ArrayList();
                    for (FileInfo fileInfo : activity.files) {
                        String filePath = fileInfo.filePath;
                        String name2 = fileInfo.name;
                        File file = new File(filePath);
                        // Files missing from disk are skipped without a toast, so uris and names
                        // stay aligned index by index but may be shorter than files.
                        if (file.exists()) {
                            FileTransfer fileTransfer = FileTransfer.INSTANCE;
                            Uri shareUri = fileTransfer.shareUri(activity, file, name2);
                            uris.add(shareUri);
                            names.add(name2);
                        }
                    }
                    // The "no files to share" toast covers both an empty list and a list whose
                    // files are all missing from disk.
                    if (uris.isEmpty()) {
                        Toast.makeText(activity, "没有可分享的文件", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                        FileTransfer fileTransfer2 = FileTransfer.INSTANCE;
                        // One MIME type is picked for the whole batch by
                        // FileTransfer.commonMimeType over every collected name.
                        intent.setType(fileTransfer2.commonMimeType(names));
                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                        // One file gives its display name as the title; otherwise the title is the
                        // count followed by "files", for example "3 个文件".
                        intent.putExtra(Intent.EXTRA_TITLE, names.size() == 1 ? fileTransfer2.displayName((String) names.get(0)) : names.size() + " 个文件");
                        // The read grant lets the chosen app open the content URIs placed in
                        // EXTRA_STREAM.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The chooser title means "Share all files".
                        activity.startActivity(Intent.createChooser(intent, "分享全部文件"));
                    }
                } catch (Exception e) {
                    // Any exception from building the URIs or starting the chooser becomes a long
                    // toast, "Share failed: " followed by its message.
                    Toast.makeText(activity, "分享失败: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
                return unit;
            }
            default: {
                activity.finish();
                return unit;
            }
        }
    }
}
