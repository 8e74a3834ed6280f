// Stand-in name for kotlin.text.StringsKt (endsWith, isBlank, startsWith); hands on to kotlin-stdlib.
package c3;

import kotlin.text.StringsKt;

public final class l_2 {
    private l_2() {
    }

    public static boolean l0(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static boolean m0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean o0(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }
}
