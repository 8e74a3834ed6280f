/*
 * Zero-argument action whose variant picks the behaviour. Variants 0 and 1 run the same code on a
 * row and a selection state. When not active, the selection becomes a set holding only this row's
 * key; when active, FileListActivity.toggleSelection flips the row. Any other variant, only when
 * active, passes its string key to b on the registry's d field.
 */
package app.ui.compose;

import com.melroro.app.ui.FileListActivity;

import java.util.Collections;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectionAction extends Lambda implements Function0 {
    public final int variant;
    public final boolean active;
    /**
     * Holds the row for variants 0 and 1, and a d2.e_2 registry for any other variant.
     */
    public final Object first;
    /**
     * Holds the selection state for variants 0 and 1, and the string key otherwise.
     */
    public final Object second;

    public SelectionAction(int variant, Object first, Object second, boolean active) {
        super(0);
        this.variant = variant;
        this.active = active;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Row row = (Row) this.first;
                k0.U_2 selection = (k0.U_2) this.second;
                if (!this.active) {
                    Set singleton = Collections.singleton(row.rowKey());
                    Intrinsics.checkNotNullExpressionValue(singleton, "singleton(...)");
                    selection.setValue(singleton);
                } else {
                    FileListActivity.toggleSelection(selection, row);
                }
                break;
            case 1:
                Row row2 = (Row) this.first;
                k0.U_2 selection2 = (k0.U_2) this.second;
                if (!this.active) {
                    Set singleton2 = Collections.singleton(row2.rowKey());
                    Intrinsics.checkNotNullExpressionValue(singleton2, "singleton(...)");
                    selection2.setValue(singleton2);
                } else {
                    FileListActivity.toggleSelection(selection2, row2);
                }
                break;
            default:
                if (this.active) {
                    d2.e_2 registry = (d2.e_2) this.first;
                    registry.getClass();
                    String str = (String) this.second;
                    // Throws if the key is null, before the registry is touched.
                    Intrinsics.checkNotNullParameter(str, "key");
                    ((n.f_2) registry.d).b(str);
                    break;
                }
                // When not active, this variant changes nothing.
                break;
        }
        return Unit.INSTANCE;
    }
}
