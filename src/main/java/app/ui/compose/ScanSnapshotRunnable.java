/*
 * Runnable that hands one captured FrameSnapshot to the activity's renderProgress. caseIndex only
 * decides the boolean passed with it: true for 0 and false for any other value. Two instances over
 * the same snapshot therefore differ only in that flag.
 */
package app.ui.compose;

import com.melroro.app.ui.ScanActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ScanSnapshotRunnable implements Runnable {
    public final int caseIndex;
    public final ScanActivity activity;
    public final FrameSnapshot snapshot;

    public ScanSnapshotRunnable(ScanActivity activity, FrameSnapshot snapshot, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
        this.snapshot = snapshot;
    }

    @Override
    public void run() {
        FrameSnapshot snapshot = this.snapshot;
        ScanActivity activity = this.activity;
        switch (caseIndex) {
            case 0:
                final int DEFAULT_MODE = ScanActivity.STABILITY;
                // Both parameters are checked before the call, so a null activity or snapshot
                // fails here rather than inside renderProgress.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(snapshot, "$snapshot");
                activity.renderProgress(snapshot, true);
                break;
            default:
                final int DEFAULT_MODE_2 = ScanActivity.STABILITY;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(snapshot, "$snapshot");
                activity.renderProgress(snapshot, false);
                break;
        }
    }
}
