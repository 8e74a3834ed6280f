// Stand-in (compile only) for kotlinx.coroutines' JobSupport: P() is invokeOnCompletion.
package d3;

public abstract class h0_2 implements X_2 {
    public abstract Object P(boolean onCancelling, boolean invokeImmediately, T_2 handler);
}
