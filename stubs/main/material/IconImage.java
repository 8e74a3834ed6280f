// Readable name of the Material Icon composable (i0.S_2.a is the same Icon).
package material;

public final class IconImage {
    private IconImage() {
    }

    public static void render(G0.e_2 icon, String contentDescription, w0.l_2 modifier, long tint,
            composer.ComposeContext composer, int changed, int defaults) {
        i0.S_2.a(icon, contentDescription, modifier, tint, (k0.p_2) composer, changed, defaults);
    }
}
