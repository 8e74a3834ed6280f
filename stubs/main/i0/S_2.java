// Stand-in for Material's Icon: a small solid square in the tint colour, with its content description.
package i0;

import android.view.View;

public final class S_2 {
    private S_2() {
    }

    public static void a(G0.e_2 icon, String contentDescription, w0.l_2 modifier, long tint, k0.p_2 composer, int changed,
            int defaults) {
        View view = new View(composer.activity);
        view.setBackgroundColor(tint != 0 ? C0.z_2.argb(tint) : composer.contentColor);
        view.setContentDescription(contentDescription);
        view.setTag(icon.name);
        composer.add(view);
        w0.l_2 size = androidx.compose.foundation.layout.b_2.e(w0.i.b, 24);
        (modifier != null ? size.d(modifier) : size).applyTo(view);
    }
}
