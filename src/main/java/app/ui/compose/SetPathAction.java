package app.ui.compose;

import com.melroro.app.ui.FileListActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Toggles the bundle row in selection mode, otherwise opens the bundle as the current path. */
public final class SetPathAction extends Lambda implements Function0 {
    public final boolean selectionMode;
    public final Row row;
    public final k0.U_2 selectionState;
    public final k0.U_2 pathState;
    public final FileListActivity activity;
    public final k0.U_2 listState;

    public SetPathAction(boolean selectionMode, BundleRow bundleRow, k0.U_2 selectionState, k0.U_2 pathState, FileListActivity fileListActivity, k0.U_2 listState) {
        super(0);
        this.selectionMode = selectionMode;
        this.row = bundleRow;
        this.selectionState = selectionState;
        this.pathState = pathState;
        this.activity = fileListActivity;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        // In selection mode a tap only toggles membership, so navigation cannot happen while
        // choosing.
        if (this.selectionMode) {
            FileListActivity.toggleSelection(this.selectionState, this.row);
        } else {
            // The path is set before reloadItems because reloadItems reads pathState. Selection is
            // cleared afterwards so old keys do not carry into the new listing.
            this.pathState.setValue(((BundleRow) this.row).bundleId);
            FileListActivity.reloadItems(this.activity, this.pathState, this.listState);
            this.selectionState.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
