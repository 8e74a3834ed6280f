package h1;

import android.app.Activity;

/**
 * Kinds 3 (rescan from the text screen) and 5 (back from settings): both close the screen, which returns to the
 * one below it.
 */
public final class b_2 extends U2.j_2 implements T2.a_2 {
    public final int kind;
    public final Activity activity;

    public b_2(int kind, Activity activity) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object a() {
        this.activity.finish();
        return H2.k_2.a;
    }
}
