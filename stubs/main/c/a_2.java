// Stand-in for androidx's ComponentActivity.setContent: the activity shows a view tree that the stand-in composer
// builds from the content and rebuilds after state writes.
package c;

import android.widget.LinearLayout;

public final class a_2 {
    private a_2() {
    }

    public static void a(b.l_2 activity, s0.a_2 content) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFF0F172A);
        activity.setContentView(root);
        new k0.p_2(activity, root, content).compose();
    }
}
