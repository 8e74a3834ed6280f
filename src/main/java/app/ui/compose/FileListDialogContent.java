/*
 * Composable two-argument lambda that emits one button of the file list dialog through i0.H_2.h.
 * Mode 0, from the constructor taking the activity first, wires a delete-selected
 * FileListDeleteAction and passes ScanStateKeys.sessionKeyD. Mode 1, from the constructor taking
 * selectionState first, wires the clear-all action with sessionKeyG. The five captured values go
 * to the action unchanged, and each branch calls the action constructor with the same parameter
 * order, so the button mode always matches the action mode.
 */
package app.ui.compose;

import com.melroro.app.ui.FileListActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FileListDialogContent extends Lambda implements Function2 {
    // 0 builds the delete-selected button, 1 the clear-all button
    public final int action;
    public final FileListActivity activity;
    public final k0.U_2 selectionState;
    public final k0.U_2 itemsState;
    public final k0.U_2 refreshState;
    public final k0.U_2 dialogState;

    public FileListDialogContent(FileListActivity activity, k0.U_2 selectionState,
                                 k0.U_2 itemsState, k0.U_2 refreshState,
                                 k0.U_2 dialogState) {
        super(2);
        this.action = 0;
        this.activity = activity;
        this.selectionState = selectionState;
        this.itemsState = itemsState;
        this.refreshState = refreshState;
        this.dialogState = dialogState;
    }

    public FileListDialogContent(k0.U_2 selectionState, FileListActivity activity,
                                 k0.U_2 itemsState, k0.U_2 refreshState,
                                 k0.U_2 dialogState) {
        super(2);
        this.action = 1;
        this.selectionState = selectionState;
        this.activity = activity;
        this.itemsState = itemsState;
        this.refreshState = refreshState;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.action) {
            case 0: {
                k0.p_2 composer = (k0.p_2) composerArg;
                // Only composer.P() runs when the changed value masked by 11 equals 2 and
                // composer.B() returns true; for example, a changed value of 2 with B() true
                // reaches P(), while a changed value of 0 always emits the button.
                if ((((Number) changedArg).intValue() & 11) == 2 && composer.B()) {
                    composer.P();
                } else {
                    // A new action is created on each pass through this branch; it captures the
                    // state holders, not their contents, so it deletes whatever is selected when
                    // it is clicked.
                    i0.H_2.h(new FileListDeleteAction(
                            this.activity, this.selectionState, this.itemsState,
                            this.refreshState, this.dialogState),
                            null, false, null, null, null, null, null, null,
                            ScanStateKeys.sessionKeyD, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            default: {
                k0.p_2 composer = (k0.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 11) == 2 && composer.B()) {
                    composer.P();
                } else {
                    // Passing selectionState before the activity picks the clear-all constructor;
                    // swapping these two arguments would silently turn this button into
                    // delete-selected.
                    i0.H_2.h(new FileListDeleteAction(
                            this.selectionState, this.activity, this.itemsState,
                            this.refreshState, this.dialogState),
                            null, false, null, null, null, null, null, null,
                            ScanStateKeys.sessionKeyG, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
