// Stand-in for Compose's box measure policy: its children stacked, each at the alignment.
package W;

public final class l_2 {
    private l_2() {
    }

    public static O0.B_2 b(w0.d_2 alignment, boolean propagateMinConstraints, k0.p_2 composer) {
        return new O0.B_2(true, true, alignment.gravity);
    }
}
