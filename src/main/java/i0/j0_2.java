package i0;

import app.ui.compose.OpenScanAction;
import app.ui.compose.TaskRow;

import com.melroro.app.ui.FileListActivity;

/**
 * Restart lambda of a task row: renders the row again with the same arguments.
 */
public final class j0_2 extends U2.j_2 implements T2.e_2 {
    public final FileListActivity activity;
    public final TaskRow row;
    public final boolean clickEnabled;
    public final OpenScanAction onClick;
    public final T2.a_2 onDiscard;
    public final int changed;

    public j0_2(FileListActivity activity, TaskRow row, boolean clickEnabled, OpenScanAction onClick, T2.a_2 onDiscard,
            int changed) {
        super(2);
        this.activity = activity;
        this.row = row;
        this.clickEnabled = clickEnabled;
        this.onClick = onClick;
        this.onDiscard = onDiscard;
        this.changed = changed;
    }

    @Override
    public final Object e(Object composer, Object ignored) {
        FileListActivity.renderTaskRow(this.activity, this.row, this.clickEnabled, this.onClick, this.onDiscard,
                (k0.p_2) composer, k0.q_2.O(this.changed | 1));
        return H2.k_2.a;
    }
}
