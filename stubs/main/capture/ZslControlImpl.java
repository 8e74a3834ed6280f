// Stand-in for CameraX's ZslControlImpl (its image ring buffer only).
package capture;

import camera.CameraImage;

public final class ZslControlImpl {
    /** Stand-in for the ring buffer of recent images. */
    public interface ImageBuffer {
        void enqueue(CameraImage image);
    }

    public ImageBuffer imageBuffer;
}
