/*
 * Two-argument Compose content lambda that emits the delete action's label: the text-message label
 * when isText is true, the file label otherwise. When the flags masked with 11 equal 2 and
 * composer.B() is true, it calls composer.P() and emits no label.
 */
package app.ui.compose;

import i0.E0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DeleteTextContent extends Lambda implements Function2 {
    public final boolean isText;

    public DeleteTextContent(boolean isText) {
        super(2);
        this.isText = isText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0.p_2 composer = (k0.p_2) obj;
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.B()) {
            E0_2.a(this.isText ? "删除文字消息" : "删除文件", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.P();
        }
        return Unit.INSTANCE;
    }
}
