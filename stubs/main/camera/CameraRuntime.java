// Stand-in for CameraX's CameraX instance: there is no camera hardware to open, so initialization is instant.
package camera;

import adapter.FutureAdapter;
import android.content.Context;
import com.google.common.util.concurrent.ListenableFuture;

public final class CameraRuntime {
    public final ListenableFuture initFuture;

    public CameraRuntime(Context context) {
        // Completes with this runtime, as CameraX's init future does once the camera is ready.
        initFuture = FutureAdapter.fromResolver(completer -> {
            completer.set(this);
            return "CameraX initInternal";
        });
    }
}
