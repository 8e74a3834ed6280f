package app.ui.compose;

import androidx.compose.foundation.lazy.LazyListScope;

import com.melroro.app.ui.FileListActivity;

import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Content of the history list: one item per row, keyed by the row key. Tasks can be resumed or deleted outside
 * select mode; bundles and files open, toggle in select mode, enter select mode on a long press, and ask before
 * their deletion.
 */
public final class FileListItemsContent extends Lambda implements Function1 {
    public final k0.U_2 items;
    public final FileListActivity activity;
    public final boolean selectMode;
    public final k0.U_2 selection;
    public final k0.U_2 pendingDelete;
    public final k0.U_2 openBundleId;

    public FileListItemsContent(k0.U_2 items, FileListActivity activity, boolean selectMode, k0.U_2 selection, k0.U_2 pendingDelete,
            k0.U_2 openBundleId) {
        super(1);
        this.items = items;
        this.activity = activity;
        this.selectMode = selectMode;
        this.selection = selection;
        this.pendingDelete = pendingDelete;
        this.openBundleId = openBundleId;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        // Read once, so the key lambda and the item content index the same snapshot. Row keys must
        // be unique, since a lazy list rejects a repeated key.
        List rows = (List) this.items.getValue();
        ((LazyListScope) scopeArg).items(rows.size(), index -> ((Row) rows.get((Integer) index)).rowKey(),
                (itemScope, index, composerArg, changed) -> {
                    k0.p_2 composer = (k0.p_2) composerArg;
                    Row row = (Row) rows.get((Integer) index);
                    // A null selection counts as nothing selected.
                    Set selected = (Set) this.selection.getValue();
                    boolean isSelected = selected != null && selected.contains(row.rowKey());
                    if (row instanceof TaskRow) {
                        // Passing !selectMode turns the task row's actions off while selecting; a
                        // task row is never marked selected.
                        FileListActivity.renderTaskRow(this.activity, (TaskRow) row, !this.selectMode,
                                new OpenScanAction(this.activity, (TaskRow) row),
                                new ReloadListAction(row, this.pendingDelete, 2), composer, 0);
                    } else if (row instanceof BundleRow) {
                        FileListActivity.renderBundleRow(this.activity, (BundleRow) row, isSelected, this.selectMode,
                                new SetPathAction(this.selectMode, (BundleRow) row, this.selection, this.openBundleId,
                                        this.activity, this.items),
                                new SelectionAction(0, row, this.selection, this.selectMode),
                                new ReloadListAction(row, this.pendingDelete, 0), composer, 0);
                    } else {
                        // Every row that is neither a task nor a bundle must be a FileRow, or the
                        // cast throws.
                        FileListActivity.renderFileRow(this.activity, (FileRow) row, isSelected, this.selectMode,
                                new OpenEntryAction(this.selectMode, (FileRow) row, this.activity, this.selection),
                                new SelectionAction(1, row, this.selection, this.selectMode),
                                new ReloadListAction(row, this.pendingDelete, 1), composer, 0);
                    }
                    return Unit.INSTANCE;
                });
        return Unit.INSTANCE;
    }
}
