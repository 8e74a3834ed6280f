// Stand-in for the holder of a settable future's completer in CameraX's processing code.
package processing;

import completion.FutureCompleter;

public final class SettableFutureHolder {
    public FutureCompleter completer;
}
