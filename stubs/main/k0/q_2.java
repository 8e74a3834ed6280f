// Stand-in for Compose runtime helpers: state factories, the node updater and the invalid-applier failure.
package k0;

public final class q_2 {
    private q_2() {
    }

    /** mutableStateOf */
    public static c0_2 G(Object value, P_2 policy) {
        // Ignores policy; Compose uses it to compare writes.
        return new c0_2(value);
    }

    /** mutableFloatStateOf */
    public static Y_2 E(float value) {
        return new Y_2(value);
    }

    /** invalidApplier */
    public static void B() {
        throw new IllegalStateException("Invalid applier");
    }

    /** Updater.set: the measure policy shapes the current node; other properties are not needed. */
    public static void N(Q0.e_2 setter, Object value, p_2 composer) {
        if (setter == Q0.f_2.e) {
            ((O0.B_2) value).applyTo((LayoutNode) composer.currentNode());
        }
    }

    /** updateChangedFlags */
    public static int O(int flags) {
        return flags;
    }
}
