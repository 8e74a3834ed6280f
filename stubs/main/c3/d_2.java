// Stand-in name for kotlin.text.StringsKt (the members the app calls); hands on to kotlin-stdlib.
package c3;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class d_2 {
    private d_2() {
    }

    public static String A0(int count, String text) {
        return StringsKt.take(text, count);
    }

    public static CharSequence B0(String text) {
        return StringsKt.trim((CharSequence) text);
    }

    public static int q0(CharSequence text) {
        return StringsKt.getLastIndex(text);
    }

    public static int s0(CharSequence text, char c, int start, boolean ignoreCase, int defaults) {
        return StringsKt.indexOf(text, c, start, ignoreCase);
    }

    public static int u0(CharSequence text, char c) {
        return StringsKt.lastIndexOf(text, c, StringsKt.getLastIndex(text), false);
    }

    /** Lines of the text as a transforming sequence: b holds the line ranges, c maps a range to its line. */
    public static R2.j_2 v0(String text) {
        java.util.List<String> lines = StringsKt.lines(text);
        b3.f_2 indexes = () -> kotlin.collections.CollectionsKt.getIndices(lines).iterator();
        return new R2.j_2(indexes, (Function1) index -> lines.get((Integer) index));
    }

    public static String z0(String text, char delimiter, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }
}
