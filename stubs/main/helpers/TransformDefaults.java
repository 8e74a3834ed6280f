// Stand-in for CameraX's TransformUtils constants (the normalized rect).
package helpers;

import android.graphics.RectF;

public final class TransformDefaults {
    public static final RectF DEFAULT_RECT = new RectF(-1f, -1f, 1f, 1f);

    private TransformDefaults() {
    }
}
