/*
 * Holds one float and, when invoked, returns the result of a.a_2.o applied to that float with the
 * bounds 0.0 and 1.0.
 */
package app.ui.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClampedFraction extends Lambda implements Function0 {
    public final float fraction;

    public ClampedFraction(float fraction) {
        super(0);
        this.fraction = fraction;
    }

    @Override
    public final Object invoke() {
        return a.a_2.o(this.fraction, 0.0f, 1.0f);
    }
}
