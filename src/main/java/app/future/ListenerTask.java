package app.future;

import completion.FutureCompleter;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * Listener added to a future. Kind 1 is ChainingFuture's last step: once the function's future is
 * done, its value or failure settles the chain.
 */
public final class ListenerTask implements Runnable {
    public final int kind;
    public final Object target;
    public final ListenableFuture future;
    public final boolean flag;

    public ListenerTask(int kind, Object target, ListenableFuture future, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.future = future;
        this.flag = flag;
    }

    @Override
    public void run() {
        // Only kind 1 is handled; any other kind throws.
        if (kind != 1) {
            throw new UnsupportedOperationException("ListenerTask kind " + kind);
        }
        // target must be a ForwardingFuture, or the cast throws before the chain is touched.
        ForwardingFuture chain = (ForwardingFuture) target;
        FutureCompleter completer = chain.listener;
        try {
            Object value = FutureHelpers.getDone(future);
            // Without a completer the value is dropped and the chain is not settled here.
            if (completer != null) {
                completer.set(value);
            }
        } catch (CancellationException e) {
            // A cancelled function future cancels the chain without interrupting.
            chain.cancel(false);
        } catch (ExecutionException e) {
            if (completer != null) {
                completer.setException(e.getCause());
            }
        } finally {
            // The chain no longer needs the finished future.
            if (chain instanceof ChainingFuture) {
                ((ChainingFuture) chain).resultFuture = null;
            }
        }
    }
}
