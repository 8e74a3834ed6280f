/*
 * Wraps a captured file list row as a Function2 that can be called again later. Each call replays
 * the stored activity, row, flags and callbacks into the matching FileListActivity render method,
 * together with the composer it receives. kind 0 pairs with BundleRow and SetPathAction; any other
 * value pairs with FileRow and OpenEntryAction.
 */
package app.ui.compose;

import com.melroro.app.ui.FileListActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Recomposition entry for a file list row: kind 0 renders a bundle row through
 * {@code FileListActivity.renderBundleRow}, any other kind a file row through
 * {@code FileListActivity.renderFileRow}.
 */
public final class FileListContentWrapper extends Lambda implements Function2 {

    public final int kind;
    public final FileListActivity activity;
    public final Row state;
    public final boolean enabled;
    public final boolean expanded;
    public final Function0 onSelect;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    /**
     * Kept as given; each call passes changed | 1 through k0.q_2.O, so for changed = 4 the value
     * handed on is O(5).
     */
    public final int changed;

    public FileListContentWrapper(FileListActivity activity, Row state, boolean enabled,
            boolean expanded, Lambda onSelect, Function0 onConfirm,
            Function0 onCancel, int changed, int kind) {
        super(2);
        this.kind = kind;
        this.activity = activity;
        this.state = state;
        this.enabled = enabled;
        this.expanded = expanded;
        // onSelect arrives as a Lambda and is cast to Function0 here, so a lambda that is not a
        // Function0 fails at construction rather than at render time.
        this.onSelect = (Function0) onSelect;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                k0.p_2 $composer = (k0.p_2) p1;
                ((Number) p2).intValue();
                int $changed = k0.q_2.O(changed | 1);
                SetPathAction onSelect = (SetPathAction) this.onSelect;
                FileListActivity.renderBundleRow(activity, (BundleRow) state, enabled, expanded,
                        onSelect, onConfirm, onCancel, $composer, $changed);
                return Unit.INSTANCE;
            }
            default: {
                k0.p_2 $composer = (k0.p_2) p1;
                ((Number) p2).intValue();
                int $changed = k0.q_2.O(changed | 1);
                // The default kind expects a FileRow and OpenEntryAction, so the kind must match
                // the types of the captured row and callback.
                OpenEntryAction onSelect = (OpenEntryAction) this.onSelect;
                FileListActivity.renderFileRow(activity, (FileRow) state, enabled, expanded,
                        onSelect, onConfirm, onCancel, $composer, $changed);
                return Unit.INSTANCE;
            }
        }
    }
}
