// Stand-in for Compose/Kotlin helpers under one obfuscated name: coerceIn, coerceAtMost and the share icon;
// c caches the Description icon.
package a;

public final class a_2 {
    public static G0.e_2 c;
    private static G0.e_2 share;

    private a_2() {
    }

    public static float o(float value, float min, float max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    public static float l(float value, float max) {
        return kotlin.ranges.RangesKt.coerceAtMost(value, max);
    }

    public static G0.e_2 H() {
        if (share == null) {
            share = new G0.e_2("Filled.Share");
        }
        return share;
    }
}
