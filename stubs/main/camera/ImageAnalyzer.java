// Stand-in for CameraX's ImageAnalysis.Analyzer.
package camera;

public interface ImageAnalyzer {
    /** The analyzer owns the image and must close it; the next one may wait for that. */
    void analyze(CameraImage image);
}
