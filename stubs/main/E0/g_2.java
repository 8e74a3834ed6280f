// Stand-in for Compose's Stroke draw style.
package E0;

public final class g_2 {
    public final float width;

    public g_2(float width, float miter, int cap, int join, int defaults) {
        // Only the width is kept; Compose's Stroke also keeps miter, cap and join.
        this.width = width;
    }
}
