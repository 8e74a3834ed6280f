// Stand-in for CameraX's SurfaceProcessorNode.OutConfig (the two values read here).
package processing;

public final class OutputConfig {
    public int rotationDegrees;
    public boolean mirroring;
}
