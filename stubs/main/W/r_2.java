// Stand-in for Compose's columnMeasurePolicy.
package W;

public final class r_2 {
    private r_2() {
    }

    public static O0.B_2 a(b_2 vertical, w0.b_2 horizontal, k0.p_2 composer) {
        return new O0.B_2(true, false, vertical.gravity | horizontal.gravity);
    }
}
