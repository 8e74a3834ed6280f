// Stand-in for CameraX's SurfaceRequest.TransformationInfo (the rotation only).
package camera;

public final class TransformationDetails {
    public int rotationDegrees;
}
