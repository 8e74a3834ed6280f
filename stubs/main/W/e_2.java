// Stand-in for Compose's Arrangement.spacedBy.
package W;

public final class e_2 extends b_2 {
    public e_2(float spacing) {
        super(android.view.Gravity.NO_GRAVITY, spacing);
    }
}
