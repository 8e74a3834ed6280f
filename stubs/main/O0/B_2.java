// Stand-in for Compose's MeasurePolicy: how a layout node lays out its children (column, row or box).
package O0;

import android.widget.LinearLayout;

public final class B_2 {
    public final boolean vertical;
    public final boolean box;
    public final int gravity;

    public B_2(boolean vertical, boolean box, int gravity) {
        this.vertical = vertical;
        this.box = box;
        this.gravity = gravity;
    }

    public void applyTo(k0.LayoutNode node) {
        node.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        node.setGravity(gravity);
        node.box = box;
    }
}
