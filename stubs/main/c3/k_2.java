// Stand-in name for kotlin.text.StringsKt.toLongOrNull; hands on to kotlin-stdlib.
package c3;

public final class k_2 {
    private k_2() {
    }

    public static Long k0(int radix, String text) {
        return kotlin.text.StringsKt.toLongOrNull(text, radix);
    }
}
