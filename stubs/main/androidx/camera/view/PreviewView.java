// Stand-in for CameraX's PreviewView: there is no camera image to show, so it is a plain dark placeholder.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    public enum ScaleType { FILL_CENTER, FIT_CENTER }

    private ScaleType scaleType = ScaleType.FILL_CENTER;

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF202020);
    }

    public void setScaleType(ScaleType scaleType) {
        // The scale type is only stored here, while CameraX scales the preview by it.
        this.scaleType = scaleType;
    }
}
