/*
 * Composable two-argument lambda that emits the confirmation message for deleting a given number
 * of items through E0_2.a. The composer is passed through, and the other arguments are nulls,
 * zeros, false and the mask 131070.
 */
package app.ui.compose;

import i0.E0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DeleteConfirmContent extends Lambda implements Function2 {
    public final int count;

    public DeleteConfirmContent(int count) {
        super(2);
        this.count = count;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k0.p_2 composer = (k0.p_2) composerArg;
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.B()) {
            composer.P();
        } else {
            // With count 3 the text reads "Delete the 3 selected items? This cannot be undone."
            E0_2.a("确定删除选中的 " + this.count + " 项？此操作不可撤销。", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
