// Stand-in for the library's resolver lambdas merged into one class; kind 4 is FutureChain's, the only one used here.
package internal;

import app.future.ForwardingFuture;
import completion.CompleterResolver;
import completion.FutureCompleter;

public final class ResolverAction implements CompleterResolver {
    public final int kind;
    public final Object target;

    public ResolverAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object complete(FutureCompleter completer) {
        if (kind != 4) {
            // The other kinds belong to camera pipeline code this stand-in does not carry.
            throw new UnsupportedOperationException("ResolverAction kind " + kind);
        }
        // The chain settles its own delegate later through this completer.
        ((ForwardingFuture) target).listener = completer;
        return "FutureChain[" + target + "]";
    }
}
