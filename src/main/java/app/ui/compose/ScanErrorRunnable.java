/*
 * Runnable that reports a failed save with a long Toast on the captured activity. caseIndex
 * chooses the message: 0 shows the segment-write failure text followed by the exception message.
 * Any other value shows the exception message alone, or fixed fallback text when there is none.
 */
package app.ui.compose;

import android.widget.Toast;

import com.melroro.app.ui.ScanActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ScanErrorRunnable implements Runnable {
    public final int caseIndex;
    public final ScanActivity activity;
    public final Exception error;

    public ScanErrorRunnable(ScanActivity activity, Exception error, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
        this.error = error;
    }

    @Override
    public void run() {
        Throwable error = this.error;
        ScanActivity activity = this.activity;
        switch (caseIndex) {
            case 0:
                final int DEFAULT_MODE = ScanActivity.STABILITY;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(error, "$e");
                // getMessage() may be null here, and string concatenation then shows the word null
                // after the prefix.
                Toast.makeText(activity, "分段写入失败: " + error.getMessage(), Toast.LENGTH_LONG).show();
                break;
            default:
                final int DEFAULT_MODE_2 = ScanActivity.STABILITY;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(error, "$e");
                String message = error.getMessage();
                // Only this branch substitutes fixed text when the exception carries no message.
                if (message == null) {
                    message = "保存接收内容失败";
                }
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                break;
        }
    }
}
