// Stand-in for Material's Text: a TextView with the given text, colour, size, weight, alignment and line limit.
package i0;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public final class E0_2 {
    private E0_2() {
    }

    public static void a(String text, w0.l_2 modifier, long color, long fontSize, Object fontStyle, c1.k_2 fontWeight,
            Object fontFamily, long letterSpacing, Object decoration, i1.f_2 textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object onTextLayout, Object style, k0.p_2 composer, int changed,
            int changed1, int defaults) {
        TextView view = new TextView(composer.activity);
        view.setText(text);
        view.setTextColor(color != 0 ? C0.z_2.argb(color) : composer.contentColor);
        if (fontSize >>> 32 == 1) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.intBitsToFloat((int) fontSize));
        }
        // Only weights of 600 and up show, as plain bold, where Compose applies the exact weight.
        if (fontWeight != null && fontWeight.weight >= 600) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        if (textAlign != null && textAlign.value == 3) {
            view.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        if (maxLines > 0) {
            view.setMaxLines(maxLines);
        }
        composer.add(view);
        if (modifier != null) {
            modifier.applyTo(view);
        }
    }
}
