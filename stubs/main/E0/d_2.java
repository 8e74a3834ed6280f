// Stand-in for Compose's DrawScope on an Android canvas.
package E0;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public final class d_2 {
    private final Canvas canvas;
    private final float density;
    private final long size;

    public d_2(Canvas canvas, float density, int width, int height) {
        this.canvas = canvas;
        this.density = density;
        this.size = y.c_2.d(width, height);
    }

    /** dp to px */
    public float B(float dp) {
        return dp * density;
    }

    /** The drawing area's size. */
    public long d() {
        return size;
    }

    /** drawArc from the top (-90 degrees), not through the centre. */
    public void U(long color, float sweep, long topLeft, long arcSize, float alpha, g_2 style, Object colorFilter, int blendMode) {
        // alpha, colorFilter and blendMode are ignored; Compose's drawArc applies all three.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(C0.z_2.argb(color));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(style.width);
        float left = B0.f_2.d(topLeft);
        float top = B0.f_2.b(topLeft);
        canvas.drawArc(new RectF(left, top, left + B0.f_2.d(arcSize), top + B0.f_2.b(arcSize)), -90, sweep, false, paint);
    }
}
