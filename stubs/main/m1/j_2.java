// Stand-in for Compose's AndroidView: the factory's view, made once and kept between passes.
package m1;

import android.view.View;
import android.view.ViewGroup;
import kotlin.jvm.functions.Function1;

public final class j_2 {
    private j_2() {
    }

    public static void b(w0.l_2 modifier, Function1 factory, k0.p_2 composer, int changed) {
        composer.startGroup("AndroidView");
        Object kept = composer.K();
        if (kept == k0.l_2.a) {
            kept = factory.invoke(composer.activity);
            composer.g0(kept);
        }
        View view = (View) kept;
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        composer.add(view);
        modifier.applyTo(view);
        composer.endGroup();
    }
}
