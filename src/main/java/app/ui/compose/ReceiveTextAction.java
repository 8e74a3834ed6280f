package app.ui.compose;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.melroro.app.ui.ReceiveTextActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The text screen's three action buttons, in the order of their labels: 0 copies the text, 1 shares it, 2 saves
 * it as a .txt document. Without text each only says so.
 */
public final class ReceiveTextAction extends Lambda implements Function0 {
    public final int kind;
    public final ReceiveTextActivity activity;
    public final boolean hasText;

    public ReceiveTextAction(int kind, ReceiveTextActivity activity, boolean hasText) {
        super(0);
        this.kind = kind;
        this.activity = activity;
        this.hasText = hasText;
    }

    @Override
    public final Object invoke() {
        ReceiveTextActivity activity = this.activity;
        // Checked before kind, so no button copies, shares or saves when there is no text.
        if (!this.hasText) {
            Toast.makeText(activity, "没有可用的文字", Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        }
        switch (this.kind) {
            case 0: {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The file name becomes the clip's label, and the text is the clip's content.
                clipboard.setPrimaryClip(ClipData.newPlainText(activity.fileName, activity.text));
                Toast.makeText(activity, "已复制", Toast.LENGTH_SHORT).show();
                break;
            }
            case 1: {
                Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, activity.text);
                // Wrapping the intent in a chooser lets the user pick the target app each time.
                activity.startActivity(Intent.createChooser(intent, "分享文字"));
                break;
            }
            // Every kind other than 0 and 1 saves. The file name is handed to the launcher as
            // given.
            default:
                activity.saveLauncher.A(activity.fileName);
                break;
        }
        return Unit.INSTANCE;
    }
}
