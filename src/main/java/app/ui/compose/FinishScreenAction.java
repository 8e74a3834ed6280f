package app.ui.compose;

import android.app.Activity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kinds 3 (rescan from the text and file screens) and 5 (back from settings): both close the screen, which returns to the
 * one below it.
 */
public final class FinishScreenAction extends Lambda implements Function0 {
    public final int kind;
    public final Activity activity;

    public FinishScreenAction(int kind, Activity activity) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // kind is not read, so both kinds just finish and the screen below comes back.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
