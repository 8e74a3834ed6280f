package app.future;

import futures.ObservableFuture;

/**
 * Supplies the future whose outcome becomes the chained result.
 */
public interface AsyncFunction {
   /**
    * The returned future is stored as the chained result future, so returning null breaks run().
    */
   ObservableFuture apply(Object input);
}
