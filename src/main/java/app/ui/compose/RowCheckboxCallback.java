package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A row's checkbox in select mode: kind 3 (bundle) and kind 4 (file) run the row's click action, which toggles it.
 */
public final class RowCheckboxCallback extends Lambda implements Function1 {
    public final Function0 onClick;
    public final int kind;

    public RowCheckboxCallback(Function0 onClick, int kind) {
        super(1);
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object checked) {
        // The checked value is ignored. Toggling goes through the row's own click action, so the
        // checkbox and the row click take one path.
        this.onClick.invoke();
        return Unit.INSTANCE;
    }
}
