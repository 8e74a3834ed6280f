/*
 * Runnable for status updates that need no data beyond the activity. Indexes 0, 1 and 4 show
 * Toasts, 2 and 4 replace the status text of the UiState held in activity.uiState, and 3 clears
 * activity.resultState. Any other index runs the last branch, which also rewrites uiState. Each
 * UI-state branch reads the current value, builds a copy through UiState.copy$default and writes
 * that copy back, replacing the whole state object instead of changing it in place.
 */
package app.ui.compose;

import android.widget.Toast;

import com.melroro.app.ui.ScanActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ScanStatusRunnable implements Runnable {
    public final int caseIndex;
    public final ScanActivity activity;

    public ScanStatusRunnable(ScanActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public void run() {
        ScanActivity activity = this.activity;
        switch (caseIndex) {
            case 0:
                final int DEFAULT_MODE = ScanActivity.STABILITY;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Toast.makeText(activity, "文件过大，接收内存不足", Toast.LENGTH_LONG).show();
                break;
            case 1:
                final int DEFAULT_MODE_2 = ScanActivity.STABILITY;
                Intrinsics.checkNotNullParameter(activity, "$this_run");
                Toast.makeText(activity, "恢复失败: 分段组装失败", Toast.LENGTH_LONG).show();
                break;
            case 2:
                final int DEFAULT_MODE_3 = ScanActivity.STABILITY;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                k0.c0_2 uiState = activity.uiState;
                UiState value = (UiState) uiState.getValue();
                Intrinsics.checkNotNullParameter(value, "it");
                uiState.setValue(UiState.copy$default(value, "已忽略其他传输，继续等待选中的恢复任务…", 0, 0, 0, 0, 0, 0, 0L, 0, 0L, null, 0L, 0L, 0, 0, false, false, 0L, 0, 0L, 1048574));
                break;
            case 3:
                final int DEFAULT_MODE_4 = ScanActivity.STABILITY;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Setting null here undoes what ScanTextRunnable case 1 does when it stores a text
                // into the same resultState.
                activity.resultState.setValue(null);
                break;
            case 4:
                final int DEFAULT_MODE_5 = ScanActivity.STABILITY;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Case 4 is the only branch that both shows a Toast and changes uiState. Its Toast
                // is short, unlike the long ones in cases 0 and 1.
                Toast.makeText(activity, "已忽略其他大文件任务", Toast.LENGTH_SHORT).show();
                k0.c0_2 uiState2 = activity.uiState;
                UiState value2 = (UiState) uiState2.getValue();
                Intrinsics.checkNotNullParameter(value2, "it");
                uiState2.setValue(UiState.copy$default(value2, "继续等待选中任务的下一段…", 0, 0, 0, 0, 0, 0, 0L, 0, 0L, null, 0L, 0L, 0, 0, false, false, 0L, 0, 0L, 1048574));
                break;
            default:
                final int DEFAULT_MODE_6 = ScanActivity.STABILITY;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                k0.c0_2 uiState3 = activity.uiState;
                UiState value3 = (UiState) uiState3.getValue();
                Intrinsics.checkNotNullParameter(value3, "it");
                // Unlike cases 2 and 4, this copy passes null as the text and a different final
                // number to copy$default.
                uiState3.setValue(UiState.copy$default(value3, null, 0, 0, 0, 0, 0, 0, 0L, 0, 0L, null, 0L, 0L, 0, 0, false, false, 0L, 0, 0L, 1015745));
                break;
        }
    }
}
