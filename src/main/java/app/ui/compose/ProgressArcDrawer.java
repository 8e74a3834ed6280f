/*
 * Kotlin one-argument lambda that draws onto the receiver it is invoked with. It draws a
 * fixed-colour full ring first, then a tertiary-colour arc whose sweep is the progress fraction
 * times 360 degrees.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgressArcDrawer extends Lambda implements Function1 {
    public final float progress;

    public ProgressArcDrawer(float f) {
        super(1);
        this.progress = f;
    }

    @Override
    public Object invoke(Object obj) {
        E0.d_2 scope = (E0.d_2) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
        float strokeWidth = scope.B(8);
        float minDimension = B0.f_2.c(scope.d()) - strokeWidth;
        long Offset = C.l_2.g((B0.f_2.d(scope.d()) - minDimension) / 2.0f, (B0.f_2.b(scope.d()) - minDimension) / 2.0f);
        long arcSize = y.c_2.d(minDimension, minDimension);
        // 先画整圈底环，再按进度画弧
        scope.U(C0.z_2.b(4281549141L), 360.0f, Offset, arcSize, 1.0f, new E0.g_2(strokeWidth, 0.0f, 0, 0, 30), null, 3);
        // This call uses the same offset, size and stroke as the ring, so the arc lies exactly
        // over it. A progress of 0.25 sweeps 90 degrees, and 1.0 sweeps a full circle.
        scope.U(ThemeColors.tertiaryColor, this.progress * 360.0f, Offset, arcSize, 1.0f, new E0.g_2(strokeWidth, 0.0f, 0, 0, 30), null, 3);
        return Unit.INSTANCE;
    }
}
