// Stand-in for Compose's Alignment (two-dimensional, for a box).
package w0;

public final class d_2 {
    public final int gravity;

    public d_2(int gravity) {
        this.gravity = gravity;
    }
}
