// Stand-in for Material's buttons, Card, Divider and colour defaults. A button is a clickable row holding its
// composed content; a card is a column with its container colour.
package i0;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import kotlin.jvm.functions.Function0;

public final class H_2 {
    private static final int BUTTON = 0xFF3B82F6;
    private static final int OUTLINED = 0xFFCBD5E1;
    private static final int TEXT_BUTTON = 0xFF93C5FD;

    private H_2() {
    }

    private static LinearLayout container(k0.p_2 composer, boolean vertical, w0.l_2 modifier, int background) {
        LinearLayout view = new k0.LayoutNode(composer.activity);
        view.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        if (background != 0) {
            view.setBackgroundColor(background);
        }
        composer.add(view);
        if (modifier != null) {
            modifier.applyTo(view);
        }
        return view;
    }

    private static void button(Function0 onClick, w0.l_2 modifier, boolean enabled, int background, int contentColor,
            s0.a_2 content, k0.p_2 composer) {
        LinearLayout view = container(composer, false, modifier, background);
        view.setGravity(Gravity.CENTER);
        int pad = (int) w0.l_2.px(view, 8);
        // Fixed padding, where Material's buttons apply the contentPadding argument.
        view.setPadding(pad * 2, pad, pad * 2, pad);
        androidx.compose.foundation.a_2.d(w0.i.b, enabled, onClick, 0).applyTo(view);
        composer.within(view, contentColor, () -> content.invoke(W.F_2.INSTANCE, composer, 0));
    }

    /** Button (filled) */
    public static void a(Function0 onClick, w0.l_2 modifier, boolean enabled, b0.d_2 shape, l_2 colors, Object elevation,
            Object border, Object contentPadding, Object interactionSource, s0.a_2 content, k0.p_2 composer, int changed,
            int defaults) {
        int background = colors != null ? C0.z_2.argb(colors.containerColor) : BUTTON;
        button(onClick, modifier, (defaults & 4) != 0 || enabled, background, 0xFFFFFFFF, content, composer);
    }

    /** Card */
    public static void b(w0.l_2 modifier, b0.d_2 shape, l_2 colors, Object elevation, Object border, s0.a_2 content,
            k0.p_2 composer, int changed) {
        LinearLayout card = container(composer, true, modifier, colors != null ? C0.z_2.argb(colors.containerColor) : 0);
        composer.within(card, composer.contentColor, () -> content.invoke(W.s_2.INSTANCE, composer, 0));
    }

    /** HorizontalDivider */
    public static void d(w0.l_2 modifier, float thickness, long color, k0.p_2 composer, int changed) {
        View line = new View(composer.activity);
        line.setBackgroundColor(C0.z_2.argb(color));
        composer.add(line);
        LinearLayout.LayoutParams params = w0.l_2.params(line);
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = (int) Math.max(1, w0.l_2.px(line, thickness > 0 ? thickness : 1));
    }

    /** IconButton: its content takes no receiver. */
    public static void e(Function0 onClick, w0.l_2 modifier, boolean enabled, Object colors, Object interactionSource,
            s0.a_2 content, k0.p_2 composer, int changed, int defaults) {
        LinearLayout view = container(composer, false, modifier, 0);
        view.setGravity(Gravity.CENTER);
        androidx.compose.foundation.a_2.d(w0.i.b, (defaults & 4) != 0 || enabled, onClick, 0).applyTo(view);
        composer.within(view, composer.contentColor, () -> content.invoke(composer, 0));
    }

    /** OutlinedButton: drawn pale, so that labels of any colour stay readable. */
    public static void f(Function0 onClick, w0.l_2 modifier, boolean enabled, b0.d_2 shape, Object colors, Object elevation,
            Object border, Object contentPadding, Object interactionSource, s0.a_2 content, k0.p_2 composer, int changed) {
        // Filled and always enabled, where Material's OutlinedButton is transparent with a border
        // and takes no clicks when disabled.
        button(onClick, modifier, true, OUTLINED, 0xFF0F172A, content, composer);
    }

    /** TextButton */
    public static void h(Function0 onClick, w0.l_2 modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object contentPadding, Object interactionSource, s0.a_2 content, k0.p_2 composer, int changed,
            int defaults) {
        button(onClick, modifier, (defaults & 4) != 0 || enabled, 0, TEXT_BUTTON, content, composer);
    }

    /** CardDefaults.cardColors(containerColor) */
    public static l_2 i(long containerColor, k0.p_2 composer, int changed) {
        return new l_2(containerColor);
    }

    /** CheckboxDefaults.colors(checkedColor, uncheckedColor) */
    public static z_2 j(long checkedColor, long uncheckedColor, k0.p_2 composer) {
        return new z_2(checkedColor, uncheckedColor);
    }
}
