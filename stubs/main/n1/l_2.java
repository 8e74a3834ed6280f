// Stand-in (compile only) for a Compose owner whose g() forwards a callback with its arguments.
package n1;

import kotlin.jvm.functions.Function0;

public interface l_2 {
    void g(Function0 callback, k_2 argument, j1.k_2 extra);
}
