/*
 * Draws one of four buttons through i0.H_2.h, each with a FlagSetter click action on the shared
 * state. kind picks three values together: the U key, the FlagSetter code (2, 5, 9 or 11) and the
 * ScanStateKeys content (sessionKeyP, M, E or H). Every branch follows the same order: skip check,
 * U, cached action, t(false), then the button call.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Button whose click runs a {@link FlagSetter} on the captured state; {@code kind}
 * selects the group key, the setter action and the button content.
 */
public final class ButtonGroupContent extends Lambda implements Function2 {

    /**
     * 0, 1 and 2 have their own branches; any other value uses action 11 and sessionKeyH.
     */
    public final int kind;
    public final k0.U_2 state;

    public ButtonGroupContent(k0.U_2 state, int kind) {
        super(2);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        k0.U_2 state = this.state;
        switch (kind) {
            case 0: {
                k0.p_2 $composer = (k0.p_2) p1;
                // p2 is masked with 0xb. For p2 = 2 the result is 2, and if B() also returns true
                // only P() runs and nothing is drawn. For p2 = 3 the result is 3 and the button is
                // emitted.
                if ((((Number) p2).intValue() & 0xb) == 2 && $composer.B()) {
                    $composer.P();
                    return Unit.INSTANCE;
                }
                $composer.U(-1242381040);
                Object state$delegate = $composer.K();
                // The FlagSetter is built only when K yields the k0.l_2.a sentinel, and it is then
                // passed to g0. No g(...) comparison is made, so a change of state alone does not
                // produce a new action here.
                if (state$delegate == k0.l_2.a) {
                    state$delegate = new FlagSetter(state, 2);
                    $composer.g0(state$delegate);
                }
                Function0 onClick = (Function0) state$delegate;
                // t(false) follows the U call in every branch, keeping the two paired around the
                // cached action.
                $composer.t(false);
                // sessionKeyP fills the content slot; the two trailing integers are the same in
                // all four branches.
                i0.H_2.h(onClick, null, false, null, null, null, null, null, null, ScanStateKeys.sessionKeyP, $composer,
                        0x30000006, 0x1fe);
                return Unit.INSTANCE;
            }
            case 1: {
                k0.p_2 $composer = (k0.p_2) p1;
                if ((((Number) p2).intValue() & 0xb) == 2 && $composer.B()) {
                    $composer.P();
                    return Unit.INSTANCE;
                }
                $composer.U(391868462);
                Object state$delegate = $composer.K();
                if (state$delegate == k0.l_2.a) {
                    state$delegate = new FlagSetter(state, 5);
                    $composer.g0(state$delegate);
                }
                Function0 onClick = (Function0) state$delegate;
                $composer.t(false);
                i0.H_2.h(onClick, null, false, null, null, null, null, null, null, ScanStateKeys.sessionKeyM, $composer,
                        0x30000006, 0x1fe);
                return Unit.INSTANCE;
            }
            case 2: {
                k0.p_2 $composer = (k0.p_2) p1;
                if ((((Number) p2).intValue() & 0xb) == 2 && $composer.B()) {
                    $composer.P();
                    return Unit.INSTANCE;
                }
                $composer.U(-11264442);
                Object state$delegate = $composer.K();
                if (state$delegate == k0.l_2.a) {
                    state$delegate = new FlagSetter(state, 9);
                    $composer.g0(state$delegate);
                }
                Function0 onClick = (Function0) state$delegate;
                $composer.t(false);
                i0.H_2.h(onClick, null, false, null, null, null, null, null, null, ScanStateKeys.sessionKeyE, $composer,
                        0x30000006, 0x1fe);
                return Unit.INSTANCE;
            }
            default: {
                k0.p_2 $composer = (k0.p_2) p1;
                if ((((Number) p2).intValue() & 0xb) == 2 && $composer.B()) {
                    $composer.P();
                    return Unit.INSTANCE;
                }
                $composer.U(-11244759);
                Object state$delegate = $composer.K();
                if (state$delegate == k0.l_2.a) {
                    state$delegate = new FlagSetter(state, 11);
                    $composer.g0(state$delegate);
                }
                Function0 onClick = (Function0) state$delegate;
                $composer.t(false);
                i0.H_2.h(onClick, null, false, null, null, null, null, null, null, ScanStateKeys.sessionKeyH, $composer,
                        0x30000006, 0x1fe);
                return Unit.INSTANCE;
            }
        }
    }
}
