// Stand-in for Compose's weight modifier element: the view takes its share of the parent's free space.
package androidx.compose.foundation.layout;

import android.widget.LinearLayout;

public final class LayoutWeightElement implements w0.l_2 {
    public final float weight;
    public final boolean fill;

    public LayoutWeightElement(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }

    @Override
    public void applyTo(android.view.View view) {
        // fill is ignored; with fill false Compose lets the view take less than its share.
        LinearLayout.LayoutParams params = w0.l_2.params(view);
        params.weight = weight;
        boolean vertical = view.getParent() instanceof LinearLayout
                && ((LinearLayout) view.getParent()).getOrientation() == LinearLayout.VERTICAL;
        if (vertical) {
            params.height = 0;
        } else {
            params.width = 0;
        }
    }
}
