// Stand-in for ComposeUiNode.Companion: b the node constructor, e/d/f the setters.
package Q0;

public final class f_2 {
    public static final k_2 b = new k_2();
    public static final e_2 e = new e_2();
    public static final e_2 d = new e_2();
    public static final e_2 f = new e_2();

    private f_2() {
    }
}
