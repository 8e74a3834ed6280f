// Stand-in for Compose's ImageVector: a named icon (drawn by the stand-in as a solid placeholder).
package G0;

public final class e_2 {
    public final String name;

    public e_2(String name) {
        this.name = name;
    }
}
