// Stand-in for Compose's size modifiers: a fillMaxWidth, b fillMaxSize, b() height, e() size, h() width.
package androidx.compose.foundation.layout;

import android.widget.LinearLayout;

public final class b_2 {
    public static final FillElement a = new FillElement(true, false);
    public static final FillElement b = new FillElement(true, true);

    private b_2() {
    }

    public static w0.l_2 b(w0.l_2 modifier, float height) {
        return modifier.d(view -> w0.l_2.params(view).height = (int) w0.l_2.px(view, height));
    }

    public static w0.l_2 e(w0.l_2 modifier, float size) {
        return modifier.d(view -> {
            LinearLayout.LayoutParams params = w0.l_2.params(view);
            params.width = (int) w0.l_2.px(view, size);
            params.height = params.width;
        });
    }

    public static w0.l_2 h(float width) {
        return view -> w0.l_2.params(view).width = (int) w0.l_2.px(view, width);
    }
}
