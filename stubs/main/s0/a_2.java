// Stand-in for Compose's ComposableLambda: runs its block inside a group of its own key, as a 2-argument
// (composer, changed) or 3-argument (receiver, composer, changed) composable.
package s0;

import k0.p_2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public class a_2 implements Function2, Function3 {
    public final Object block;
    public final boolean tracked;
    public final int key;

    public a_2(Object block, boolean tracked, int key) {
        this.block = block;
        this.tracked = tracked;
        this.key = key;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        p_2 c = (p_2) composer;
        // Unlike Compose, records no recompose scope; tracked changes nothing.
        c.startGroup(key);
        Object result = ((Function2) block).invoke(composer, changed);
        c.endGroup();
        return result;
    }

    @Override
    public Object invoke(Object receiver, Object composer, Object changed) {
        p_2 c = (p_2) composer;
        c.startGroup(key);
        Object result = ((Function3) block).invoke(receiver, composer, changed);
        c.endGroup();
        return result;
    }
}
