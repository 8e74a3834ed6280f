// Stand-in for Compose's ColumnScope (the receiver of card content); a() is weight(1f).
package W;

public class s_2 {
    public static final s_2 INSTANCE = new s_2();

    public static w0.l_2 a() {
        return new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true);
    }
}
