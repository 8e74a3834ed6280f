// Stand-in for the compiler's string-template helper: joins a prefix, a number and a suffix.
package r;

public final class r_2 {
    private r_2() {
    }

    public static String d(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
