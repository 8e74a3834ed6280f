// Stand-in for Compose's Arrangement constants: a Start, c Top, d Center, e SpaceEvenly, f SpaceBetween.
package W;

import android.view.Gravity;

public final class h_2 {
    public static final b_2 a = new b_2(Gravity.START, 0);
    public static final b_2 c = new b_2(Gravity.TOP, 0);
    public static final b_2 d = new b_2(Gravity.CENTER_VERTICAL, 0);
    /**
     * No free space is spread here, unlike Compose's SpaceEvenly and SpaceBetween.
     */
    public static final b_2 e = new b_2(Gravity.CENTER_HORIZONTAL, 0);
    public static final b_2 f = new b_2(Gravity.NO_GRAVITY, 0);

    private h_2() {
    }
}
