/*
 * One-argument callbacks bound to a ScanActivity, chosen by $id. Id 0 hands a PreviewView to
 * bindPreview. The other ids act as UiState updaters that ignore the old state and return a fresh
 * one built from buildStatusLabel. The reset in ScanActivityAction passes an id 2 instance to
 * updateUiState.
 */
package app.ui.compose;

import androidx.camera.view.PreviewView;

import com.melroro.app.ui.ScanActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScanActivityLambda extends Lambda implements Function1 {
    public final int $id;
    public final ScanActivity this$0;

    public ScanActivityLambda(ScanActivity scanActivity, int i) {
        super(1);
        this.$id = i;
        this.this$0 = scanActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ScanActivity scanActivity = this.this$0;
        switch (this.$id) {
            case 0:
                PreviewView previewView = (PreviewView) obj;
                Intrinsics.checkNotNullParameter(previewView, "pv");
                int i = ScanActivity.STABILITY;
                scanActivity.bindPreview(previewView);
                return Unit.INSTANCE;
            case 1:
                // The incoming state is only null-checked and none of its values carry over into
                // the result, so ids 1 and 2 produce the same output.
                Intrinsics.checkNotNullParameter((UiState) obj, "it");
                return new UiState(983038, ScanActivity.buildStatusLabel(scanActivity), true);
            default:
                Intrinsics.checkNotNullParameter((UiState) obj, "it");
                return new UiState(983038, ScanActivity.buildStatusLabel(scanActivity), true);
        }
    }
}
