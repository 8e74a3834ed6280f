/*
 * Runnable that carries one string to the activity. caseIndex 0 shows the string in a long Toast
 * after the restore-failure prefix, and 1 stores it in activity.resultState. Any other value
 * passes it to updateUiState, wrapped in a StatusTextUpdater built with selector 3.
 */
package app.ui.compose;

import android.widget.Toast;

import com.melroro.app.ui.ScanActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ScanTextRunnable implements Runnable {
    public final int caseIndex;
    public final ScanActivity activity;
    public final String text;

    public ScanTextRunnable(ScanActivity activity, String text, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        String text = this.text;
        ScanActivity activity = this.activity;
        switch (caseIndex) {
            case 0:
                final int DEFAULT_MODE = ScanActivity.STABILITY;
                Intrinsics.checkNotNullParameter(activity, "$this_run");
                // text is checked for null first, so concat cannot fail on it and the Toast never
                // shows the word null, unlike the first branch of ScanErrorRunnable.
                Intrinsics.checkNotNullParameter(text, "$detail");
                Toast.makeText(activity, "恢复失败: ".concat(text), Toast.LENGTH_LONG).show();
                break;
            case 1:
                final int DEFAULT_MODE_2 = ScanActivity.STABILITY;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(text, "$text");
                activity.resultState.setValue(text);
                break;
            default:
                final int DEFAULT_MODE_3 = ScanActivity.STABILITY;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(text, "$dupText");
                activity.updateUiState(new StatusTextUpdater(3, text));
                break;
        }
    }
}
