package app.ui.compose;

import com.melroro.app.ui.FileListActivity;

/** Clears a flag state and then runs the given action. */
public final class FileListDismissAction extends U2.j_2 implements T2.a_2 {

    public final int kind;
    public final T2.a_2 onDismiss;
    public final k0.U_2 dismissState;

    public FileListDismissAction(T2.a_2 onDismiss, k0.U_2 dismissState, int kind) {
        super(0);
        this.kind = kind;
        this.onDismiss = onDismiss;
        this.dismissState = dismissState;
    }

    @Override
    public final Object a() {
        T2.a_2 onDismiss = this.onDismiss;
        k0.U_2 dismissState = this.dismissState;
        // Both kinds run the same steps; only the caller that builds them differs.
        switch (kind) {
            case 0: {
                int mode = FileListActivity.STABILITY;
                // The flag is cleared before onDismiss runs, so the action sees the dismissed
                // state.
                dismissState.setValue(Boolean.FALSE);
                onDismiss.a();
                return H2.k_2.a;
            }
            default: {
                int mode = FileListActivity.STABILITY;
                dismissState.setValue(Boolean.FALSE);
                onDismiss.a();
                return H2.k_2.a;
            }
        }
    }
}
