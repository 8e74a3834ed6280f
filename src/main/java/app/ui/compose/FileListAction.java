/*
 * Zero-argument action with two behaviours picked by variant, which each constructor fixes.
 * Variant 0 clears the path state, reloads the list through FileListActivity.reloadItems, then
 * sets the third state to null. Variant 1 forwards the stored target, callback, argument and extra
 * to n1.l_2.g. The four Object fields hold different types per variant, so invoke casts them
 * according to variant.
 */
package app.ui.compose;

import com.melroro.app.ui.FileListActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FileListAction extends Lambda implements Function0 {
    public final int variant;
    public final Object first;
    public final Object fourth;
    public final Object second;
    public final Object third;

    public FileListAction(k0.U_2 pathState, FileListActivity fileListActivity, k0.U_2 listState, k0.U_2 clearedState) {
        super(0);
        this.variant = 0;
        this.first = pathState;
        this.fourth = fileListActivity;
        this.second = listState;
        this.third = clearedState;
    }

    /**
     * Sets variant 1, which invoke handles in its default branch; any variant other than 0 takes
     * that path.
     */
    public FileListAction(n1.l_2 target, Function0 callback, n1.k_2 argument, j1.k_2 extra) {
        super(0);
        this.variant = 1;
        this.first = target;
        this.second = callback;
        this.third = argument;
        this.fourth = extra;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                k0.U_2 state = (k0.U_2) this.first;
                // The path must be cleared before reloadItems runs, because reloadItems reads it to
                // decide what to list.
                state.setValue(null);
                FileListActivity.reloadItems((FileListActivity) this.fourth, state, (k0.U_2) this.second);
                ((k0.U_2) this.third).setValue(null);
                return Unit.INSTANCE;
            }
            default:
                ((n1.l_2) this.first).g((Function0) this.second, (n1.k_2) this.third, (j1.k_2) this.fourth);
                return Unit.INSTANCE;
        }
    }
}
