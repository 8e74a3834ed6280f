// Stand-in for CallbackToFutureAdapter.Completer: settles the future it was made for, first call wins.
package completion;

public interface FutureCompleter {
    boolean set(Object value);

    boolean setException(Throwable failure);

    boolean setCancelled();
}
