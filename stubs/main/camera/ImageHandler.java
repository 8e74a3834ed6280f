// Stand-in for CameraX's image reader handler (SafeCloseImageReaderProxy's owner): a counted image sink.
package camera;

import internal.ImageReaderHandle;

public abstract class ImageHandler {
    public final Object lock = new Object();
    public int imageCount;

    public abstract void processImage(ImageReaderHandle reader);
}
