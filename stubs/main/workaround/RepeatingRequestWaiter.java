// Stand-in for CameraX's WaitForRepeatingRequestStart workaround (its completer slot only).
package workaround;

import completion.FutureCompleter;

public final class RepeatingRequestWaiter {
    public FutureCompleter startCompleter;
}
