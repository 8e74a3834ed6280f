// Stand-in for CameraX's SurfaceRequest.TransformationInfoListener.
package camera;

public interface TransformationListener {
    void onTransformationUpdate(TransformationDetails details);
}
