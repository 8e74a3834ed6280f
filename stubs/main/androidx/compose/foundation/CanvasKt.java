// Stand-in for Compose's Canvas: a view whose onDraw runs the draw lambda on the Android canvas.
package androidx.compose.foundation;

import android.graphics.Canvas;
import android.view.View;
import kotlin.jvm.functions.Function1;

public final class CanvasKt {
    private CanvasKt() {
    }

    public static void Canvas(w0.l_2 modifier, Function1 onDraw, k0.p_2 composer) {
        View view = new View(composer.activity) {
            @Override
            protected void onDraw(Canvas canvas) {
                onDraw.invoke(new E0.d_2(canvas, getResources().getDisplayMetrics().density, getWidth(), getHeight()));
            }
        };
        composer.add(view);
        modifier.applyTo(view);
    }
}
