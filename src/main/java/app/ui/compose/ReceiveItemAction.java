/*
 * Per-file callbacks for the rows of the bundle receive screen, one instance for each item and
 * action code. Code 0 tries to show the file as text in ReceiveTextActivity, code 1 opens it
 * through the activity, code 2 starts a save for this item, and any other code shares this file
 * alone. Opening as text and sharing both check at invoke time that the path still exists, show
 * "file unavailable" when it does not, and turn exceptions into long toasts.
 */
package app.ui.compose;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.melroro.app.scan.FileTransfer;
import com.melroro.app.scan.TextLike;
import com.melroro.app.ui.ReceiveBundleActivity;
import com.melroro.app.ui.ReceiveTextActivity;

import java.io.File;
import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReceiveItemAction extends Lambda implements Function0 {
    // 0 opens as text, 1 opens the file, 2 saves it, anything else shares it
    public final int action;
    public final ReceiveBundleActivity activity;
    public final FileInfo item;

    public ReceiveItemAction(ReceiveBundleActivity activity, FileInfo item, int action) {
        super(0);
        this.action = action;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        FileInfo item = this.item;
        ReceiveBundleActivity activity = this.activity;
        switch (this.action) {
            case 0:  {
                int defaultMode = ReceiveBundleActivity.STABILITY;
                activity.getClass();
                String path = item.filePath;
                File file = new File(path);
                if (!file.exists()) {
                    Toast.makeText(activity, "文件不可用", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        TextLike textLike = TextLike.INSTANCE;
                        // When fitsTextUi rejects the current length, the action falls back to the
                        // activity's regular openFile instead of failing.
                        if (!textLike.fitsTextUi(file.length())) {
                            activity.openFile(item);
                        } else {
                            // The whole file is read into memory before decoding; a null from
                            // decodeUtf8Strict means the bytes are not valid UTF-8, and the toast
                            // says so instead of opening a screen.
                            String decodeUtf8Strict = textLike.decodeUtf8Strict(FilesKt.readBytes(file));
                            if (decodeUtf8Strict == null) {
                                Toast.makeText(activity, "该文件不是有效的 UTF-8 文本", Toast.LENGTH_SHORT).show();
                            } else {
                                // The decoded text travels in the intent together with the path
                                // and name, under the keys TEXT, FILE_PATH and FILE_NAME.
                                Intent intent = new Intent(activity, ReceiveTextActivity.class);
                                intent.putExtra("TEXT", decodeUtf8Strict);
                                intent.putExtra("FILE_PATH", item.filePath);
                                intent.putExtra("FILE_NAME", item.name);
                                // CRC32_UNKNOWN is always true from this path, since no checksum
                                // value is passed with the text.
                                intent.putExtra("CRC32_UNKNOWN", true);
                                activity.startActivity(intent);
                            }
                        }
                    } catch (Exception ex) {
                        // The toast means "Cannot open as text: " followed by the exception
                        // message.
                        Toast.makeText(activity, "无法作为文字打开: " + ex.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
                return unit;
            }

            case 1: {
                int defaultMode2 = ReceiveBundleActivity.STABILITY;
                activity.openFile(item);
                return unit;
            }

            case 2: {
                // indexOf compares with FileInfo.equals, so it stores the first entry with the
                // same path, name and size, and stores -1 if the item is no longer in files.
                activity.saveIndex = activity.files.indexOf(item);
                String name = item.name;
                activity.saveLauncher.A(name);
                return unit;
            }

            default: {
                int defaultMode3 = ReceiveBundleActivity.STABILITY;
                activity.getClass();
                String path2 = item.filePath;
                String name2 = item.name;
                File file2 = new File(path2);
                if (!file2.exists()) {
                    Toast.makeText(activity, "文件不可用", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        FileTransfer fileTransfer = FileTransfer.INSTANCE;
                        Uri shareUri = fileTransfer.shareUri(activity, file2, name2);
                        Intent intent2 = new Intent(Intent.ACTION_SEND);
                        // The MIME type and the title are derived from the item's name, not from
                        // the path on disk.
                        intent2.setType(fileTransfer.mimeType(name2));
                        intent2.putExtra(Intent.EXTRA_STREAM, shareUri);
                        intent2.putExtra(Intent.EXTRA_TITLE, fileTransfer.displayName(name2));
                        intent2.putExtra(Intent.EXTRA_TEXT, fileTransfer.displayName(name2));
                        intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The chooser title is "Share " plus the file name, for example "分享
                        // a.txt".
                        activity.startActivity(Intent.createChooser(intent2, "分享 " + name2));
                    } catch (Exception ex2) {
                        Toast.makeText(activity, "分享失败: " + ex2.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
                return unit;
            }
        }
    }
}
