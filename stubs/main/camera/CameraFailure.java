// Stand-in for CameraX's ImageCaptureException.
package camera;

public final class CameraFailure extends Exception {
    public CameraFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
