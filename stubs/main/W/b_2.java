// Stand-in for Compose's Arrangement: the gravity along the main axis and a gap between children (dp).
package W;

public class b_2 {
    public final int gravity;
    public final float spacing;

    public b_2(int gravity, float spacing) {
        this.gravity = gravity;
        this.spacing = spacing;
    }
}
