// Stand-in for CameraX's ImageReaderProxy.
package internal;

import camera.CameraImage;

public interface ImageReaderHandle {
    CameraImage acquireLatestImage();
}
