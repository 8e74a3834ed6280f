// Stand-in for Compose's LazyItemScope.
package X;

public class b_2 {
    public static final b_2 INSTANCE = new b_2();
}
