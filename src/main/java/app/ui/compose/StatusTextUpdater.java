package app.ui.compose;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 3: the scan state with only its status text replaced.
 */
public final class StatusTextUpdater extends Lambda implements Function1 {
    public final int kind;
    public final String text;

    public StatusTextUpdater(int kind, String text) {
        super(1);
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object state) {
        // 1048574 is 2^20 − 2, so every default bit but bit 0 is set and all other fields keep
        // their values.
        return UiState.copy$default((UiState) state, this.text, 0, 0, 0, 0, 0, 0, 0L, 0, 0L, null, 0L, 0L, 0, 0, false,
                false, 0L, 0, 0L, 1048574);
    }
}
