// Stand-in for Compose's rowMeasurePolicy.
package W;

public final class E_2 {
    private E_2() {
    }

    public static O0.B_2 a(b_2 horizontal, w0.c_2 vertical, k0.p_2 composer) {
        return new O0.B_2(false, false, horizontal.gravity | vertical.gravity);
    }
}
