/*
 * Stores y.c_2.E(row) into the given state when invoked. The variant picks one of three switch
 * branches, but each branch makes the same assignment, so the result does not depend on variant.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadListAction extends Lambda implements Function0 {
    public final int variant;
    public final Row row;
    public final k0.U_2 state;

    public ReloadListAction(Row row, k0.U_2 state, int variant) {
        super(0);
        this.variant = variant;
        this.row = row;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.state.setValue(y.c_2.E(this.row));
                break;
            case 1:
                this.state.setValue(y.c_2.E(this.row));
                break;
            default:
                this.state.setValue(y.c_2.E(this.row));
                break;
        }
        return Unit.INSTANCE;
    }
}
