// Stand-in for Compose's padding modifiers and PaddingValues factory.
package androidx.compose.foundation.layout;

public final class a_2 {
    private a_2() {
    }

    public static PaddingValues a(float all) {
        return new PaddingValues(all);
    }

    public static w0.l_2 c(w0.l_2 modifier, float all) {
        return d(modifier, all, all, 0);
    }

    /** padding(horizontal, vertical); bit 1 of defaults leaves horizontal at 0, bit 2 vertical. */
    public static w0.l_2 d(w0.l_2 modifier, float horizontal, float vertical, int defaults) {
        float h = (defaults & 1) != 0 ? 0 : horizontal;
        float v = (defaults & 2) != 0 ? 0 : vertical;
        return modifier.d(view -> {
            int x = (int) w0.l_2.px(view, h);
            int y = (int) w0.l_2.px(view, v);
            view.setPadding(x, y, x, y);
        });
    }
}
