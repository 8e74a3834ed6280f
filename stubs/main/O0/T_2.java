// Stand-in for Compose's modifierMaterializerOf: applies the modifier to the node being emitted.
package O0;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class T_2 {
    private T_2() {
    }

    public static s0.a_2 h(w0.l_2 modifier) {
        Function3 materializer = (updater, composer, changed) -> {
            modifier.applyTo(((k0.p_2) composer).currentNode());
            return Unit.INSTANCE;
        };
        return new s0.a_2(materializer, false, 0);
    }
}
