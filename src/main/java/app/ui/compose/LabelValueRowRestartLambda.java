package app.ui.compose;

import com.melroro.app.ui.ReceiveTextActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart lambda of the text screen's label-and-value row (kind 2): renders it again with the same arguments.
 */
public final class LabelValueRowRestartLambda extends Lambda implements Function2 {
    public final ReceiveTextActivity activity;
    public final String label;
    public final String value;
    public final long color;
    public final int changed;
    public final int defaults;
    public final int kind;

    public LabelValueRowRestartLambda(ReceiveTextActivity activity, String label, String value, long color, int changed, int defaults, int kind) {
        super(2);
        this.activity = activity;
        this.label = label;
        this.value = value;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // Uses the same captured arguments each time. changed | 1 sets the lowest bit before it is
        // passed on, and defaults pass through unchanged. kind is not read.
        ReceiveTextActivity.showTextBody(this.activity, this.label, this.value, this.color, (k0.p_2) composer,
                k0.q_2.O(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
