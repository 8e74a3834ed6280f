// Stand-in for CameraX's ImageProxy: one grayscale frame (the Y plane, row-major, values 0..255).
package camera;

public class CameraImage implements AutoCloseable {
    private final int width;
    private final int height;
    private final byte[] luminance;

    public CameraImage(int width, int height, byte[] luminance) {
        this.width = width;
        this.height = height;
        this.luminance = luminance;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public byte[] getLuminance() {
        return luminance;
    }

    /** A plain frame has nothing to release; the provider's delivered frames use it to pace the stream. */
    @Override
    public void close() {
    }
}
