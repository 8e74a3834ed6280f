/*
 * Two-argument Compose content lambda that emits the delete-confirmation text through E0_2.a. It
 * uses a fixed question when isText is set, and otherwise a prompt that A.e_2.g builds around the
 * entry's name. When the flags masked with 11 equal 2 and composer.B() is true, it calls
 * composer.P() instead of emitting text.
 */
package app.ui.compose;

import com.melroro.app.scan.ContentStore;

import i0.E0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ConfirmDeleteContent extends Lambda implements Function2 {
    public final boolean isText;
    public final ContentStore.Entry entry;

    public ConfirmDeleteContent(boolean isText, ContentStore.Entry entry) {
        super(2);
        this.isText = isText;
        this.entry = entry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0.p_2 composer = (k0.p_2) obj;
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.B()) {
            E0_2.a(this.isText ? "确定删除这条文字消息？" : A.e_2.g("确定删除「", this.entry.getName(), "」？"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.P();
        }
        return Unit.INSTANCE;
    }
}
