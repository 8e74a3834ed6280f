// Stand-in for ComposeUiNode: G is its companion.
package Q0;

public final class g_2 {
    public static final Object G = new Object();

    private g_2() {
    }
}
