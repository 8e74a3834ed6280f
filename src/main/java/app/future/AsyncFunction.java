/*
 * Maps an input object to a ListenableFuture holding a later result.
 */
package app.future;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncFunction {
   ListenableFuture apply(Object input);
}
