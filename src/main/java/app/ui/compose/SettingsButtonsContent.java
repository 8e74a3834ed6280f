/*
 * Draws one of two buttons through i0.H_2.h; its click runs a FileListDismissAction, which sets
 * state to false and then runs onClick. kind 0 uses its own U key, FileListDismissAction kind 0
 * and sessionKeyO. Any other kind uses the other key, kind 1 and sessionKeyL.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Button whose click clears the captured state flag and runs {@code onClick};
 * {@code kind} selects the group key and the button content.
 */
public final class SettingsButtonsContent extends Lambda implements Function2 {

    /**
     * Only 0 has its own branch; every other value takes the default.
     */
    public final int kind;
    public final Function0 onClick;
    public final k0.U_2 state;

    public SettingsButtonsContent(Function0 onClick, k0.U_2 state, int kind) {
        super(2);
        this.kind = kind;
        this.onClick = onClick;
        this.state = state;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        k0.U_2 state = this.state;
        switch (this.kind) {
            case 0: {
                k0.p_2 composer = (k0.p_2) $composer;
                // For $changed = 2 the mask 0xb gives 2, and with B() true only P() runs; any
                // other masked value draws the button.
                if ((((Number) $changed).intValue() & 0xb) == 2 && composer.B()) {
                    composer.P();
                    return Unit.INSTANCE;
                }

                composer.U(-1242388539);
                Function0 onClick = this.onClick;
                boolean onCancelChanged = composer.g(onClick);
                Object onCancelValue = composer.K();
                // Unlike ButtonGroupContent, g(onClick) is checked as well, so a different onClick
                // builds a new FileListDismissAction rather than keeping one that wraps the old
                // callback.
                if (onCancelChanged || onCancelValue == k0.l_2.a) {
                    onCancelValue = new FileListDismissAction(onClick, state, 0);
                    composer.g0(onCancelValue);
                }
                Function0 onCancel = (Function0) onCancelValue;
                composer.t(false);

                i0.H_2.h(onCancel, null, false, null, null, null, null, null, null, ScanStateKeys.sessionKeyO, composer,
                        805306368, 510);

                return Unit.INSTANCE;
            }
            default: {
                k0.p_2 composer = (k0.p_2) $composer;
                if ((((Number) $changed).intValue() & 0xb) == 2 && composer.B()) {
                    composer.P();
                    return Unit.INSTANCE;
                }

                composer.U(391860963);
                Function0 onClick = this.onClick;
                boolean onCancelChanged = composer.g(onClick);
                Object onCancelValue = composer.K();
                if (onCancelChanged || onCancelValue == k0.l_2.a) {
                    onCancelValue = new FileListDismissAction(onClick, state, 1);
                    composer.g0(onCancelValue);
                }
                Function0 onCancel = (Function0) onCancelValue;
                composer.t(false);

                i0.H_2.h(onCancel, null, false, null, null, null, null, null, null, ScanStateKeys.sessionKeyL, composer,
                        805306368, 510);

                return Unit.INSTANCE;
            }
        }
    }
}
