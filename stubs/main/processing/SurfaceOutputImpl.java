// Stand-in for CameraX's SurfaceOutputImpl (its close completer slot only).
package processing;

import completion.FutureCompleter;

public final class SurfaceOutputImpl {
    public FutureCompleter closeCompleter;
}
