package filelist;

import app.ui.compose.ClampedFraction;
import app.ui.compose.FileListColors;
import app.ui.compose.OpenScanAction;
import app.ui.compose.ScanStateKeys;

import com.melroro.app.scan.SegmentAssembler;

import i0.E0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Card body of an unfinished segment task: segments held of all, a progress bar, the time of the last segment,
 * and the resume and delete buttons.
 */
public final class TaskProgressContent extends Lambda implements Function3 {
    public final float progress;
    public final OpenScanAction onResume;
    public final boolean resumeEnabled;
    public final Function0 onDiscard;
    public final SegmentAssembler.Task task;
    public final String time;

    public TaskProgressContent(float progress, OpenScanAction onResume, boolean resumeEnabled, Function0 onDiscard,
            SegmentAssembler.Task task, String time) {
        super(3);
        this.progress = progress;
        this.onResume = onResume;
        this.resumeEnabled = resumeEnabled;
        this.onDiscard = onDiscard;
        this.task = task;
        this.time = time;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        k0.p_2 composer = (k0.p_2) composerArg;
        w0.i base = w0.i.b;
        W.Layouts.column(composer, androidx.compose.foundation.layout.a_2.c(base, 16), W.h_2.c, w0.a_2.W, () -> {
            // Segments held out of the task's total, as in "3/5".
            E0_2.a("分段任务 " + this.task.getReceivedCount() + "/" + this.task.getSegmentCount() + " 段", null,
                    FileListColors.TextPrimary, y.c_2.z(15), null, c1.k_2.V, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 0);
            y.c_2.e(composer, androidx.compose.foundation.layout.b_2.b(base, 8));
            // The bar is driven through ClampedFraction with the task's progress.
            androidx.compose.material3.ProgressIndicatorKt.LinearProgressIndicator(new ClampedFraction(this.progress),
                    androidx.compose.foundation.layout.b_2.a, FileListColors.Primary, composer);
            E0_2.a(this.time, null, FileListColors.TextSecondary, y.c_2.z(12), null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 0);
            W.Layouts.row(composer, androidx.compose.foundation.layout.b_2.a, W.h_2.f, w0.a_2.V, () -> {
                // The resume button is active only as resumeEnabled allows; the delete button next
                // to it is always shown.
                i0.H_2.h(this.onResume, null, this.resumeEnabled, null, null, null, null, null, null,
                        ScanStateKeys.sessionKeyR, composer, 0, 0);
                y.c_2.e(composer, W.F_2.a());
                i0.H_2.e(this.onDiscard, null, false, null, null, ScanStateKeys.sessionKeyS, composer, 0, 30);
            });
        });
        return Unit.INSTANCE;
    }
}
