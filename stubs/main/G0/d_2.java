// Stand-in for Compose's ImageVector.Builder.
package G0;

import java.util.List;

public final class d_2 {
    private final String name;

    public d_2(String name, boolean autoMirror) {
        this.name = name;
    }

    /** addPath: the path itself is not drawn. */
    public static void a(d_2 builder, List nodes, C0.G_2 fill) {
    }

    public e_2 b() {
        return new e_2(name);
    }
}
