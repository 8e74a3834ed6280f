// Stand-in for compiler-outlined helpers the decompiled code calls: hash steps, string joins and the inline
// Layout start/end sequences of Compose.
package A;

public final class e_2 {
    private e_2() {
    }

    public static int b(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int c(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int d(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static String f(String first, String second) {
        return first + second;
    }

    public static String g(String first, String second, String third) {
        return first + second + third;
    }

    /** Writes the composite key hash into the node; the stand-in's nodes need none. */
    public static void l(int key, k0.p_2 composer, int value, Q0.e_2 setter) {
    }

    /** Runs the node's modifier materializer, then opens the content group. */
    public static void m(int changed, s0.a_2 materializer, k0.u0_2 updater, k0.p_2 composer, int contentKey) {
        materializer.invoke(updater, composer, changed);
        composer.U(contentKey);
    }

    /** Four end calls in a row, as an inline layout closes its groups and node. */
    public static void r(k0.p_2 composer, boolean first, boolean second, boolean third, boolean fourth) {
        composer.t(first);
        composer.t(second);
        composer.t(third);
        composer.t(fourth);
    }
}
