/*
 * Callback for the single-file receive screen: code 0 shares the file, and any other code saves
 * it. Both paths check the captured hasFile flag first and, when it is false, show a "no file"
 * toast without touching the activity's file fields. Sharing also needs activity.file to be
 * non-null and to exist on disk; saving only passes activity.fileName to saveLauncher.A.
 */
package app.ui.compose;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.melroro.app.scan.FileTransfer;
import com.melroro.app.ui.ReceiveDetailActivity;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReceiveDetailAction extends Lambda implements Function0 {
    // 0 shares the received file, anything else saves it
    public final int action;
    /**
     * hasFile is captured once at construction, so later changes on the activity are not seen by
     * this instance.
     */
    public final boolean hasFile;
    public final ReceiveDetailActivity activity;

    public ReceiveDetailAction(boolean hasFile, ReceiveDetailActivity activity, int action) {
        super(0);
        this.action = action;
        this.hasFile = hasFile;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ReceiveDetailActivity activity = this.activity;
        boolean hasFile = this.hasFile;
        switch (this.action) {
            case 0: {
                if (hasFile) {
                    int defaultMode = ReceiveDetailActivity.STABILITY;
                    activity.getClass();
                    try {
                        File file = activity.file;
                        // If hasFile is true but activity.file is null, nothing happens: no intent
                        // is sent and no toast is shown.
                        if (file != null) {
                            if (!file.exists()) {
                                Toast.makeText(activity, "没有可分享的文件", Toast.LENGTH_SHORT).show();
                            } else {
                                FileTransfer fileTransfer = FileTransfer.INSTANCE;
                                // The share URI and all the extras below use activity.fileName
                                // rather than the name of the file on disk.
                                Uri shareUri = fileTransfer.shareUri(activity, file, activity.fileName);
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                // The MIME type is worked out from the name alone, not from the
                                // file's contents.
                                intent.setType(fileTransfer.mimeType(activity.fileName));
                                intent.putExtra(Intent.EXTRA_STREAM, shareUri);
                                intent.putExtra(Intent.EXTRA_TITLE, fileTransfer.displayName(activity.fileName));
                                // The same display name is sent both as the title and as the text
                                // extra.
                                intent.putExtra(Intent.EXTRA_TEXT, fileTransfer.displayName(activity.fileName));
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                // The chooser title means "Share file".
                                activity.startActivity(Intent.createChooser(intent, "分享文件"));
                            }
                        }
                    } catch (Exception ex) {
                        // Failures in building the URI or starting the chooser become a long
                        // toast, "Share failed: " followed by the message.
                        Toast.makeText(activity, "分享失败: " + ex.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    return unit;
                }
                Toast.makeText(activity, "没有可分享的文件", Toast.LENGTH_SHORT).show();
                return unit;
            }
            default: {
                if (hasFile) {
                    // Saving is gated only by hasFile; whether the file still exists is not
                    // checked on this path.
                    activity.saveLauncher.A(activity.fileName);
                    return unit;
                }
                // The toast means "No file to save".
                Toast.makeText(activity, "没有可保存的文件", Toast.LENGTH_SHORT).show();
                return unit;
            }
        }
    }
}
