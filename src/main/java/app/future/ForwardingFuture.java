/*
 * Passes every Future and ListenableFuture call to a delegate future. Subclasses may override get
 * and cancel, while addListener, isCancelled and isDone are final and always report delegate's
 * state. The no-argument constructor instead builds delegate from a resolver bound to this
 * instance.
 */
package app.future;

import adapter.FutureAdapter;
import completion.FutureCompleter;
import com.google.common.util.concurrent.ListenableFuture;
import internal.ResolverAction;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ForwardingFuture implements ListenableFuture {
   public final ListenableFuture delegate;
   /**
    * Completer through which subclasses such as ChainingFuture report failures; callers check it
    * for null before use.
    */
   public FutureCompleter listener;

   @Override
   public Object get() throws InterruptedException, ExecutionException {
      return this.delegate.get();
   }

   @Override
   public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
      return this.delegate.get(timeout, unit);
   }

   public ForwardingFuture(ListenableFuture delegate) {
      // getClass() throws NullPointerException on a null delegate.
      delegate.getClass();
      this.delegate = delegate;
   }

   public ForwardingFuture() {
      this.delegate = FutureAdapter.fromResolver(new ResolverAction(4, this));
   }

   /**
    * Returns an existing ForwardingFuture as it is, so wrapping never nests one forwarder inside
    * another.
    */
   public static ForwardingFuture wrap(ListenableFuture delegate) {
      return delegate instanceof ForwardingFuture
            ? (ForwardingFuture)delegate
            : new ForwardingFuture(delegate);
   }

   @Override
   public final void addListener(Runnable listener, Executor executor) {
      this.delegate.addListener(listener, executor);
   }

   @Override
   public boolean cancel(boolean mayInterruptIfRunning) {
      return this.delegate.cancel(mayInterruptIfRunning);
   }

   @Override
   public final boolean isCancelled() {
      return this.delegate.isCancelled();
   }

   @Override
   public final boolean isDone() {
      return this.delegate.isDone();
   }
}
