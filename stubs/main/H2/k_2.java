// Stand-in name for kotlin.Unit: its a is kotlin.Unit.INSTANCE.
package H2;

public final class k_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private k_2() {
    }
}
