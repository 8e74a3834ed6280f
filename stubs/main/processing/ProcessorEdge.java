// Stand-in for CameraX's SurfaceEdge.
package processing;

public interface ProcessorEdge {
    void updateRotation(int rotationDegrees, int targetRotation);
}
