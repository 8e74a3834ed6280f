/*
 * Two-way callback: onSuccess takes a result, onFailure takes a throwable.
 */
package app.future;

public interface FutureCallback {
   void onSuccess(Object result);

   void onFailure(Throwable throwable);
}
