// Stand-in for Compose's fillMaxWidth/fillMaxSize modifier element.
package androidx.compose.foundation.layout;

public final class FillElement implements w0.l_2 {
    public final boolean width;
    public final boolean height;

    public FillElement(boolean width, boolean height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void applyTo(android.view.View view) {
        android.widget.LinearLayout.LayoutParams params = w0.l_2.params(view);
        if (width) {
            params.width = android.widget.LinearLayout.LayoutParams.MATCH_PARENT;
        }
        if (height) {
            params.height = android.widget.LinearLayout.LayoutParams.MATCH_PARENT;
        }
    }
}
