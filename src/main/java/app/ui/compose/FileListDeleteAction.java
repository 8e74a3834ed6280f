/*
 * No-argument callback that runs one of two destructive actions, chosen by which constructor built
 * it, and then resets the list UI. Mode 0 reads the selected rows, clears the selection, and
 * deletes each row by kind: file entries and bundles through ContentStore, task rows through
 * SegmentAssembler.discard under the store root. Mode 1 sets the selection state to false, clears
 * the whole store and nulls the cached items. Both modes then call reloadItems with the items and
 * refresh states, set the dialog state to null and show a short toast. The four state holders are
 * read at invoke time, so the action sees their current values, not the values at construction.
 */
package app.ui.compose;

import android.widget.Toast;

import com.melroro.app.scan.ContentStore;
import com.melroro.app.scan.SegmentAssembler;
import com.melroro.app.ui.FileListActivity;

import java.io.File;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FileListDeleteAction extends Lambda implements Function0 {
    // 0 deletes the selected rows, 1 clears all stored content
    public final int action;
    public final FileListActivity activity;
    public final k0.U_2 selectionState;
    public final k0.U_2 itemsState;
    public final k0.U_2 refreshState;
    public final k0.U_2 dialogState;

    /**
     * Activity first, then selection: this overload builds mode 0, where selectionState holds a
     * List of rows or null.
     */
    public FileListDeleteAction(FileListActivity activity, k0.U_2 selectionState,
                                k0.U_2 itemsState, k0.U_2 refreshState, k0.U_2 dialogState) {
        super(0);
        this.action = 0;
        this.activity = activity;
        this.selectionState = selectionState;
        this.itemsState = itemsState;
        this.refreshState = refreshState;
        this.dialogState = dialogState;
    }

    /**
     * Swapping the first two parameters selects mode 1; in this mode selectionState is written
     * with a Boolean instead of a row list.
     */
    public FileListDeleteAction(k0.U_2 selectionState, FileListActivity activity,
                                k0.U_2 itemsState, k0.U_2 refreshState, k0.U_2 dialogState) {
        super(0);
        this.action = 1;
        this.selectionState = selectionState;
        this.activity = activity;
        this.itemsState = itemsState;
        this.refreshState = refreshState;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        FileListActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                int defaultMode = FileListActivity.STABILITY;
                List value = (List) this.selectionState.getValue();
                // A null selection counts as empty, so nothing is deleted, but the reload, dialog
                // reset and toast still run.
                List rows = value == null ? CollectionsKt.emptyList() : value;
                // Clearing the state before the loop is harmless because the loop iterates the
                // list reference already read into rows.
                this.selectionState.setValue(null);
                for (Row row : (List<Row>) rows) {
                    activity.getClass();
                    // Rows that are none of FileRow, BundleRow or TaskRow are skipped without
                    // notice.
                    if (row instanceof FileRow) {
                        ContentStore.INSTANCE.deleteEntry(activity, ((FileRow) row).entry.getId());
                    } else if (row instanceof BundleRow) {
                        ContentStore.INSTANCE.deleteBundle(activity, ((BundleRow) row).bundleId);
                    } else if (row instanceof TaskRow) {
                        SegmentAssembler.Companion companion = SegmentAssembler.Companion;
                        File root = ContentStore.INSTANCE.root(activity);
                        TaskRow taskRow = (TaskRow) row;
                        // A task is identified by the two halves of its root session id, low then
                        // high, discarded under the directory from ContentStore.root.
                        companion.discard(root, taskRow.task.getRootSessionIdLo(), taskRow.task.getRootSessionIdHi());
                    }
                }
                // The reload runs only after every deletion, so the refreshed list already
                // reflects all of them.
                FileListActivity.reloadItems(activity, this.itemsState, this.refreshState);
                this.dialogState.setValue(null);
                // The toast means "Deleted".
                Toast.makeText(activity, "已删除", Toast.LENGTH_SHORT).show();
                return unit;
            }
            default: {
                int defaultMode = FileListActivity.STABILITY;
                this.selectionState.setValue(Boolean.FALSE);
                ContentStore.INSTANCE.clearAll(activity);
                // The cached items are nulled after the store is cleared and before reloadItems
                // runs, so no stale rows remain in the state while the reload happens.
                this.itemsState.setValue(null);
                FileListActivity.reloadItems(activity, this.itemsState, this.refreshState);
                this.dialogState.setValue(null);
                // The toast means "Cleared".
                Toast.makeText(activity, "已清空", Toast.LENGTH_SHORT).show();
                return unit;
            }
        }
    }
}
