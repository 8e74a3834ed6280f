// Stand-in for Compose's rememberComposableLambda.
package s0;

public final class f_2 {
    private f_2() {
    }

    public static a_2 b(k0.p_2 composer, int key, Object block) {
        // A new lambda each call, unlike Compose, which remembers it.
        return new a_2(block, true, key);
    }
}
