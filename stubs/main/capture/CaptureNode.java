// Stand-in for CameraX's CaptureNode; the code here only checks it is non-null.
package capture;

public final class CaptureNode {
}
