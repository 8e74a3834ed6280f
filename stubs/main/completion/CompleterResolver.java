// Stand-in for CallbackToFutureAdapter.Resolver: hands the completer to the code that will settle it.
package completion;

public interface CompleterResolver {
    /** Returns a debug tag for the future. */
    Object complete(FutureCompleter completer);
}
