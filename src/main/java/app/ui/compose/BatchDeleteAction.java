package app.ui.compose;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Batch delete button of the history: kind 9 hands the selected rows to the delete dialog, which asks before
 * anything is deleted.
 */
public final class BatchDeleteAction extends Lambda implements Function0 {
    public final List rows;
    public final int kind;
    public final k0.U_2 pendingDelete;

    public BatchDeleteAction(List rows, int kind, k0.U_2 pendingDelete) {
        super(0);
        this.rows = rows;
        this.kind = kind;
        this.pendingDelete = pendingDelete;
    }

    @Override
    public final Object invoke() {
        // Only stores the rows as pending; deletion waits for the dialog's answer. kind is not
        // read, so every kind behaves alike.
        this.pendingDelete.setValue(this.rows);
        return Unit.INSTANCE;
    }
}
