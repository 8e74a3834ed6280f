// Stand-in for ImageReaderProxy.OnImageAvailableListener.
package internal;

public interface ImageAvailableListener {
    void onImageAvailable(ImageReaderHandle reader);
}
