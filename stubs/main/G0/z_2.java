// Stand-in for Compose's default path fill type.
package G0;

public final class z_2 {
    public static final int a = 0;

    private z_2() {
    }
}
