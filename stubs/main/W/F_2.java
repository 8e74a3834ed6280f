// Stand-in for Compose's RowScope (the receiver of button content); a() is weight(1f).
package W;

public class F_2 {
    public static final F_2 INSTANCE = new F_2();

    public static w0.l_2 a() {
        return new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true);
    }
}
