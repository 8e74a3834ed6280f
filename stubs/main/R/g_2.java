// Stand-in for Compose's animateColorAsState: the stand-in shows the target colour at once.
package R;

public final class g_2 {
    private g_2() {
    }

    public static k0.H0_2 a(long targetColor, Object animationSpec, String label, k0.p_2 composer, int changed, int defaults) {
        C0.q_2 color = new C0.q_2(targetColor);
        return () -> color;
    }
}
