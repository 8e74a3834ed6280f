// Stand-in for Compose's Alignment constants the app uses.
package w0;

import android.view.Gravity;

public final class a_2 {
    /** Center */
    public static final d_2 T = new d_2(Gravity.CENTER);
    /** Top */
    public static final c_2 U = new c_2(Gravity.TOP);
    /** CenterVertically */
    public static final c_2 V = new c_2(Gravity.CENTER_VERTICAL);
    /** Start */
    public static final b_2 W = new b_2(Gravity.START);
    /** CenterHorizontally */
    public static final b_2 X = new b_2(Gravity.CENTER_HORIZONTAL);

    private a_2() {
    }
}
