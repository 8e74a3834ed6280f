/*
 * Wraps a dismiss callback so that the shared flag is set to false first and onDismiss runs after;
 * both kinds take exactly the same steps.
 */
package app.ui.compose;

import com.melroro.app.ui.FileListActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Clears a flag state and then runs the given action. */
public final class FileListDismissAction extends Lambda implements Function0 {

    public final int kind;
    public final Function0 onDismiss;
    public final k0.U_2 dismissState;

    public FileListDismissAction(Function0 onDismiss, k0.U_2 dismissState, int kind) {
        super(0);
        this.kind = kind;
        this.onDismiss = onDismiss;
        this.dismissState = dismissState;
    }

    @Override
    public final Object invoke() {
        Function0 onDismiss = this.onDismiss;
        k0.U_2 dismissState = this.dismissState;
        switch (kind) {
            case 0: {
                int mode = FileListActivity.STABILITY;
                // Because the flag is cleared first, it is already false when onDismiss runs, and
                // it stays cleared even if onDismiss throws.
                dismissState.setValue(Boolean.FALSE);
                onDismiss.invoke();
                return Unit.INSTANCE;
            }
            default: {
                int mode = FileListActivity.STABILITY;
                dismissState.setValue(Boolean.FALSE);
                onDismiss.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
