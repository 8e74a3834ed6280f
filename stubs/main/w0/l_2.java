// Stand-in for Compose's Modifier: a chain of elements, each of which does its part to a real view.
package w0;

import android.view.View;

public interface l_2 {
    /** then: this modifier's elements, then other's. */
    default l_2 d(l_2 other) {
        l_2 self = this;
        return view -> {
            self.applyTo(view);
            other.applyTo(view);
        };
    }

    void applyTo(View view);

    static float px(View view, float dp) {
        return dp * view.getResources().getDisplayMetrics().density;
    }

    /** The view's LinearLayout params (every composed view sits in a LinearLayout). */
    static android.widget.LinearLayout.LayoutParams params(View view) {
        android.view.ViewGroup.LayoutParams lp = view.getLayoutParams();
        android.widget.LinearLayout.LayoutParams params = lp instanceof android.widget.LinearLayout.LayoutParams
                ? (android.widget.LinearLayout.LayoutParams) lp
                : new android.widget.LinearLayout.LayoutParams(lp != null ? lp.width : -2, lp != null ? lp.height : -2);
        view.setLayoutParams(params);
        return params;
    }
}
