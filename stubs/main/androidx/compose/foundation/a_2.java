// Stand-in for Compose's background, clickable and combinedClickable modifiers.
package androidx.compose.foundation;

public final class a_2 {
    private a_2() {
    }

    public static w0.l_2 a(w0.l_2 modifier, long color, B2.e_2 shape) {
        // The shape is ignored, so corners stay square; Compose draws the background within it.
        return modifier.d(view -> view.setBackgroundColor(C0.z_2.argb(color)));
    }

    /** clickable(enabled, onClick); the defaults bits only say which arguments were left out. */
    public static w0.l_2 d(w0.l_2 modifier, boolean enabled, kotlin.jvm.functions.Function0 onClick, int defaults) {
        boolean on = (defaults & 1) != 0 || enabled;
        return modifier.d(view -> {
            view.setEnabled(on);
            view.setOnClickListener(v -> {
                if (v.isEnabled()) {
                    onClick.invoke();
                }
            });
        });
    }

    public static w0.l_2 e(w0.l_2 modifier, kotlin.jvm.functions.Function0 onLongClick, kotlin.jvm.functions.Function0 onClick) {
        return modifier.d(view -> {
            view.setOnClickListener(v -> onClick.invoke());
            view.setOnLongClickListener(v -> {
                onLongClick.invoke();
                return true;
            });
        });
    }
}
