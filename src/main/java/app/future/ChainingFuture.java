/*
 * Chains one asynchronous step after another: once inputFuture is done, run() passes its value to
 * function, and the ListenableFuture it returns becomes resultFuture, whose completion is handed
 * to a ListenerTask. The outcome lives in the delegate inherited from ForwardingFuture, and
 * failures of the input or of applying function go to listener when it is set. The blocking get
 * methods wait on inputFuture, then on doneLatch, which run() counts down on every exit path, then
 * on resultFuture, before reading delegate. cancel() passes its interrupt flag to run() through
 * cancelQueue, so an output created during cancellation is cancelled the same way.
 */
package app.future;

import completion.FutureCompleter;
import executors.ExecutorSource;
import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ChainingFuture extends ForwardingFuture implements Runnable {
   /**
    * Cleared in run()'s finally block, so it is not retained after run() finishes.
    */
   public AsyncFunction function;
   /**
    * Written by run() and read by get and cancel on other threads, hence volatile; it is null
    * before function is applied and again after a cancelled run discards its output.
    */
   public volatile ListenableFuture resultFuture;
   /**
    * Also cleared once run() finishes, which is why get and cancel copy it into a local and check
    * for null.
    */
   public ListenableFuture inputFuture;
   /**
    * Capacity 1 holds the mayInterruptIfRunning flag from the cancel call that succeeded on
    * delegate, for run() to read.
    */
   public final LinkedBlockingQueue cancelQueue = new LinkedBlockingQueue(1);
   /**
    * Opened by run()'s finally block; get waits on it so that resultFuture is either set or known
    * to be absent before it is read.
    */
   public final CountDownLatch doneLatch = new CountDownLatch(1);

   /**
    * Skips the staged waits when delegate is already done; otherwise an input failure or
    * cancellation surfaces from inputFuture.get() before the latch is awaited.
    */
   @Override
   public Object get() throws InterruptedException, ExecutionException {
      if (!this.delegate.isDone()) {
         ListenableFuture localInputFuture = this.inputFuture;
         if (localInputFuture != null) {
            localInputFuture.get();
         }

         this.doneLatch.await();
         ListenableFuture localResultFuture = this.resultFuture;
         if (localResultFuture != null) {
            localResultFuture.get();
         }
      }

      return this.delegate.get();
   }

   @Override
   public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
      if (!this.delegate.isDone()) {
         // Works in nanoseconds so each stage can subtract its elapsed time from one budget; e.g.
         // 100 ms becomes 100,000,000 ns, and an input that takes 30 ms leaves 70,000,000 ns for
         // the latch and result stages.
         TimeUnit nanos = TimeUnit.NANOSECONDS;
         if (unit != nanos) {
            timeout = nanos.convert(timeout, unit);
            unit = nanos;
         }

         ListenableFuture localInputFuture = this.inputFuture;
         if (localInputFuture != null) {
            long start = System.nanoTime();
            localInputFuture.get(timeout, unit);
            // Elapsed time is clamped at zero so the budget never grows. A budget at or below zero
            // makes the latch wait return false at once when run() has not finished, which leads
            // to TimeoutException.
            timeout -= Math.max(0L, System.nanoTime() - start);
         }

         long start = System.nanoTime();
         if (!this.doneLatch.await(timeout, unit)) {
            throw new TimeoutException();
         }

         timeout -= Math.max(0L, System.nanoTime() - start);
         ListenableFuture localResultFuture = this.resultFuture;
         if (localResultFuture != null) {
            localResultFuture.get(timeout, unit);
         }
      }

      return this.delegate.get(timeout, unit);
   }

   /**
    * getClass() rejects a null inputFuture with a NullPointerException; delegate comes from the
    * implicit call to the no-argument ForwardingFuture constructor.
    */
   public ChainingFuture(AsyncFunction function, ListenableFuture inputFuture) {
      this.function = function;
      inputFuture.getClass();
      this.inputFuture = inputFuture;
   }

   /**
    * Blocks until the queue yields a value, retrying through interrupts and setting the thread's
    * interrupt flag again afterwards, so the interruption is not lost.
    */
   public static Object takeUninterruptibly(LinkedBlockingQueue queue) {
      boolean interrupted = false;

      Object value;
      try {
         do {
            try {
               value = queue.take();
               return value;
            } catch (InterruptedException e) {
               interrupted = true;
            }
         } while(true);
      } finally {
         if (interrupted) {
            Thread.currentThread().interrupt();
         }

      }
   }

   /**
    * Only a cancel that succeeds on delegate goes on to record the flag and cancel inputFuture and
    * resultFuture; any other call just returns false.
    */
   @Override
   public boolean cancel(boolean mayInterruptIfRunning) {
      boolean delegateCancelled = this.delegate.cancel(mayInterruptIfRunning);
      if (delegateCancelled) {
         boolean interrupted = false;
         LinkedBlockingQueue queue = this.cancelQueue;
         Boolean value = mayInterruptIfRunning;

         try {
            do {
               try {
                  // A future's cancel succeeds at most once, so at most one flag is ever put into
                  // the capacity-1 queue; interrupts are retried and reasserted as in
                  // takeUninterruptibly.
                  queue.put(value);
                  break;
               } catch (InterruptedException e) {
                  interrupted = true;
               }
            } while(true);
         } finally {
            if (interrupted) {
               Thread.currentThread().interrupt();
            }

         }

         ListenableFuture localInputFuture = this.inputFuture;
         if (localInputFuture != null) {
            localInputFuture.cancel(mayInterruptIfRunning);
         }

         ListenableFuture localResultFuture = this.resultFuture;
         if (localResultFuture != null) {
            localResultFuture.cancel(mayInterruptIfRunning);
         }
      }

      return delegateCancelled;
   }

   @Override
   public void run() {
      try {
         Object input = null;

         try {
            // getDone expects inputFuture to be done already. A cancelled input cancels this
            // future without interrupting, and a failed input passes its cause to listener.
            input = FutureHelpers.getDone(this.inputFuture);
         } catch (CancellationException e) {
            this.cancel(false);
            return;
         } catch (ExecutionException e) {
            Throwable exception = e.getCause();
            FutureCompleter completer = this.listener;
            if (completer != null) {
               completer.setException(exception);
            }

            return;
         }

         // resultFuture is published before the cancellation check so that a concurrent cancel()
         // can also see and cancel it.
         ListenableFuture localOutputFuture = this.resultFuture = this.function.apply(input);
         // If delegate was cancelled while function ran, cancel() may have missed the new output,
         // so run() cancels it with the flag from cancelQueue, waiting for cancel() to put that
         // flag if it has not yet.
         if (this.delegate.isCancelled()) {
            localOutputFuture.cancel((Boolean)takeUninterruptibly(this.cancelQueue));
            this.resultFuture = null;
            return;
         }

         // On the normal path, the output's completion is handed to a ListenerTask run on the
         // direct executor.
         localOutputFuture.addListener(new ListenerTask(1, this, localOutputFuture, false), ExecutorSource.directExecutor());
      } catch (UndeclaredThrowableException e) {
         Throwable exception = e.getCause();
         FutureCompleter completer = this.listener;
         if (completer != null) {
            completer.setException(exception);
         }
      } catch (Exception e) {
         FutureCompleter completer = this.listener;
         if (completer != null) {
            completer.setException(e);
         }
      } catch (Error e) {
         FutureCompleter completer = this.listener;
         if (completer != null) {
            completer.setException(e);
         }
      } finally {
         // Runs on every exit, including the early returns, so waiters in get are always released
         // and the function and input are no longer referenced.
         this.function = null;
         this.inputFuture = null;
         this.doneLatch.countDown();
      }

   }
}
