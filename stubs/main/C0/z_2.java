// Stand-in for Compose's Color(argb) factory (sRGB colours pack the ARGB value in the high 32 bits) and
// RectangleShape (a).
package C0;

public final class z_2 {
    public static final B2.e_2 a = new B2.e_2() {
    };

    private z_2() {
    }

    public static long b(long argb) {
        return argb << 32;
    }

    /** The ARGB int of a packed colour. */
    public static int argb(long color) {
        return (int) (color >>> 32);
    }
}
