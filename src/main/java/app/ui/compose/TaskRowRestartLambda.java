package app.ui.compose;

import com.melroro.app.ui.FileListActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart lambda of a task row: renders the row again with the same arguments.
 */
public final class TaskRowRestartLambda extends Lambda implements Function2 {
    public final FileListActivity activity;
    public final TaskRow row;
    public final boolean clickEnabled;
    public final OpenScanAction onClick;
    public final Function0 onDiscard;
    /**
     * Flag word of the renderTaskRow call being restarted.
     */
    public final int changed;

    public TaskRowRestartLambda(FileListActivity activity, TaskRow row, boolean clickEnabled, OpenScanAction onClick, Function0 onDiscard,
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
    public final Object invoke(Object composer, Object ignored) {
        // The row is rendered again with exactly the captured arguments, including the same
        // onClick and onDiscard instances; only the flag word changes, gaining bit 0.
        FileListActivity.renderTaskRow(this.activity, this.row, this.clickEnabled, this.onClick, this.onDiscard,
                (k0.p_2) composer, k0.q_2.O(this.changed | 1));
        return Unit.INSTANCE;
    }
}
