package app.future;

import adapter.FutureAdapter;
import completion.FutureCompleter;
import functional.Mapper;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * The static future helpers the chain calls (getDone, propagate) and the transform the camera
 * provider's start maps its result with.
 */
public final class FutureHelpers {
    private FutureHelpers() {
    }

    /**
     * Returns the value of a finished future; a failure comes as ExecutionException, a cancel as
     * CancellationException. Interrupts are retried and restored, since a done future never waits.
     */
    public static Object getDone(ListenableFuture future) throws ExecutionException {
        // Called on an unfinished future this fails at once instead of blocking the listener
        // thread inside get().
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        // Remembers an interrupt so the flag is restored only once, after the value or failure has
        // been taken.
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            // Restoring in finally covers every exit, including a rethrown ExecutionException or
            // CancellationException.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Settles completer with future's outcome once it is done. Cancelling the completer's future
     * never reaches back to the input (the only caller passes false), so the flag is not used.
     */
    public static void propagate(boolean propagateCancellation, ListenableFuture future,
            FutureCompleter completer, Executor executor) {
        // The listener runs only after future is done, so getDone never reaches its not-done check
        // here.
        future.addListener(() -> {
            try {
                completer.set(getDone(future));
            } catch (CancellationException e) {
                completer.setCancelled();
            } catch (ExecutionException e) {
                // The cause is passed on, so the completer sees the original failure rather than
                // its wrapper.
                completer.setException(e.getCause());
            }
        }, executor);
    }

    /** A future with mapper applied to input's value; a failure or cancel passes through. */
    public static ListenableFuture transform(ListenableFuture input, Mapper mapper, Executor executor) {
        return FutureAdapter.fromResolver(completer -> {
            input.addListener(() -> {
                try {
                    // The mapper runs on executor, and only after input is done.
                    completer.set(mapper.map(getDone(input)));
                } catch (CancellationException e) {
                    completer.setCancelled();
                } catch (ExecutionException e) {
                    completer.setException(e.getCause());
                } catch (RuntimeException | Error e) {
                    // A throwing mapper fails the result instead of the thread that ran it.
                    completer.setException(e);
                }
            }, executor);
            return "transform[" + input + "]";
        });
    }
}
