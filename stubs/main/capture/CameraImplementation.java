// Stand-in for CameraX's Camera2CameraImpl (its executor only).
package capture;

import java.util.concurrent.Executor;

public final class CameraImplementation {
    public Executor executor;
}
