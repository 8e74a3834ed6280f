// Stand-in for Compose's BoxWithConstraintsScope.
package W;

public class q_2 {
    public static final q_2 INSTANCE = new q_2();
}
