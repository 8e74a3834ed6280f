/*
 * Adapts a two-argument call into one button: invoke casts the first argument to the composer,
 * reads the second as an int and discards it, then passes the captured icon, title, colour and
 * click callback to the activity's actionButton together with flags | 1 put through k0.q_2.O.
 */
package app.ui.compose;

import com.melroro.app.ui.FileListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FileListContent extends Lambda implements Function2 {
    public final FileListActivity activity;
    public final long color;
    public final G0.e_2 icon;
    public final String title;
    public final Function0 onAction;
    public final int flags;

    /**
     * Only stores its arguments, so every invoke passes the same captured values to actionButton.
     */
    public FileListContent(FileListActivity activity, G0.e_2 icon, String title, long color, Function0 onAction, int flags) {
        super(2);
        this.activity = activity;
        this.icon = icon;
        this.title = title;
        this.color = color;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        k0.p_2 composer = (k0.p_2) o;
        ((Number) o1).intValue();
        int changed = k0.q_2.O(this.flags | 1);
        int mode = FileListActivity.STABILITY;
        this.activity.actionButton(this.icon, this.title, this.color, this.onAction, composer, changed);
        return Unit.INSTANCE;
    }
}
