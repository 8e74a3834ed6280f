/*
 * Zero-argument callback that either writes a fixed value into the state holder it was built with
 * or reads from it. The action code fixed at construction picks the branch on every invoke, so one
 * instance always does the same thing. Codes 0 to 11 return Unit after writing TRUE, FALSE or
 * null.
 */
package app.ui.compose;

import com.melroro.app.ui.FileListActivity;
import com.melroro.app.ui.ScanActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FlagSetter extends Lambda implements Function0 {
    public final int action;
    /**
     * Shared by reference with the code that built this instance; the write branches replace its
     * value, and the read branch expects it to hold a UiState.
     */
    public final k0.U_2 state;

    public FlagSetter(k0.U_2 state, int action) {
        super(0);
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        k0.U_2 state = this.state;
        // Codes 0, 3 and 7 write TRUE; codes 1, 2, 4, 5, 10 and 11 write FALSE; codes 6, 8 and 9
        // write null; any other code takes the read branch.
        switch (this.action) {
            case 0:
                {
                    int mode = FileListActivity.STABILITY;
                    state.setValue(Boolean.TRUE);
                    return unit;
                }
            case 1:
                {
                    int mode = FileListActivity.STABILITY;
                    state.setValue(Boolean.FALSE);
                    return unit;
                }
            case 2:
                {
                    int mode = FileListActivity.STABILITY;
                    state.setValue(Boolean.FALSE);
                    return unit;
                }
            case 3:
                {
                    int mode = FileListActivity.STABILITY;
                    state.setValue(Boolean.TRUE);
                    return unit;
                }
            case 4:
                {
                    int mode = FileListActivity.STABILITY;
                    state.setValue(Boolean.FALSE);
                    return unit;
                }
            case 5:
                {
                    int mode = FileListActivity.STABILITY;
                    state.setValue(Boolean.FALSE);
                    return unit;
                }
            case 6:
                {
                    int mode = FileListActivity.STABILITY;
                    state.setValue(null);
                    return unit;
                }
            case 7:
                {
                    int mode = FileListActivity.STABILITY;
                    state.setValue(Boolean.TRUE);
                    return unit;
                }
            case 8:
                {
                    int mode = FileListActivity.STABILITY;
                    state.setValue(null);
                    return unit;
                }
            case 9:
                {
                    int mode = FileListActivity.STABILITY;
                    state.setValue(null);
                    return unit;
                }
            case 10:
                {
                    int mode = FileListActivity.STABILITY;
                    state.setValue(Boolean.FALSE);
                    return unit;
                }
            case 11:
                {
                    int mode = FileListActivity.STABILITY;
                    state.setValue(Boolean.FALSE);
                    return unit;
                }
            default:
                {
                    // Progress fraction of the scan UI state.
                    int mode = ScanActivity.STABILITY;
                    // Returns a Float in place of Unit: progressPct 45 gives 0.45f, and a holder
                    // containing anything but a UiState makes the cast or the field read throw.
                    return ((UiState) state.getValue()).progressPct / 100.0F;
                }
        }
    }
}
