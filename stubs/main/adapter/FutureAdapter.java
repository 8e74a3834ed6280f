// Stand-in for CallbackToFutureAdapter: a future settled once through the completer given to a resolver.
package adapter;

import completion.CompleterResolver;
import completion.FutureCompleter;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class FutureAdapter implements ListenableFuture {
    private final CountDownLatch done = new CountDownLatch(1);
    // Guarded by this; null once the future is done, so later listeners run at once.
    private List<Runnable> listeners = new ArrayList<>();
    private Object value;
    private Throwable failure;
    private boolean cancelled;
    private Object tag;

    private FutureAdapter() {
    }

    public static ListenableFuture fromResolver(CompleterResolver resolver) {
        FutureAdapter future = new FutureAdapter();
        FutureCompleter completer = new FutureCompleter() {
            @Override
            public boolean set(Object value) {
                return future.finish(value, null, false);
            }

            @Override
            public boolean setException(Throwable failure) {
                return future.finish(null, failure, false);
            }

            @Override
            public boolean setCancelled() {
                return future.finish(null, null, true);
            }
        };
        try {
            future.tag = resolver.complete(completer);
        } catch (Exception e) {
            // A throwing resolver fails the future, as the library does.
            future.finish(null, e, false);
        }
        return future;
    }

    private boolean finish(Object value, Throwable failure, boolean cancelled) {
        List<Runnable> pending;
        synchronized (this) {
            if (listeners == null) {
                return false;
            }
            this.value = value;
            this.failure = failure;
            this.cancelled = cancelled;
            pending = listeners;
            listeners = null;
        }
        done.countDown();
        // Listeners run outside the lock, in the order they were added.
        for (Runnable listener : pending) {
            listener.run();
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        Runnable task = () -> executor.execute(listener);
        synchronized (this) {
            if (listeners != null) {
                listeners.add(task);
                return;
            }
        }
        task.run();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Only this future is settled; the library also runs the completer's cancellation
        // listeners.
        return finish(null, null, true);
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public synchronized boolean isDone() {
        return listeners == null;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        done.await();
        return result();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!done.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return result();
    }

    private synchronized Object result() throws ExecutionException {
        if (cancelled) {
            throw new CancellationException("Future was cancelled: " + tag);
        }
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value;
    }

    @Override
    public String toString() {
        return "FutureAdapter[" + tag + "]";
    }
}
