// Readable name of the Material Text composable (i0.E0_2.a is the same Text).
package material;

public final class TextLabel {
    private TextLabel() {
    }

    public static void render(String text, w0.l_2 modifier, long color, long fontSize, Object fontStyle, c1.k_2 fontWeight,
            Object fontFamily, long letterSpacing, Object decoration, i1.f_2 textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object onTextLayout, Object style, composer.ComposeContext composer,
            int changed, int changed1, int defaults) {
        i0.E0_2.a(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, decoration, textAlign,
                lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, (k0.p_2) composer, changed, changed1,
                defaults);
    }
}
