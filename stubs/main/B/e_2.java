// Stand-in for Compose's LazyColumn (a scrolling column of all its items, each in a group of its own key) and
// two icons.
package B;

import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class e_2 {
    private static G0.e_2 close;
    private static G0.e_2 refresh;

    private e_2() {
    }

    public static G0.e_2 v() {
        if (close == null) {
            close = new G0.e_2("Filled.Close");
        }
        return close;
    }

    public static G0.e_2 z() {
        if (refresh == null) {
            refresh = new G0.e_2("Filled.Refresh");
        }
        return refresh;
    }

    /** LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, ..., content) */
    public static void d(w0.l_2 modifier, Object state, androidx.compose.foundation.layout.PaddingValues contentPadding,
            boolean reverseLayout, W.b_2 arrangement, Object horizontalAlignment, Object flingBehavior,
            boolean userScrollEnabled, Function1 content, k0.p_2 composer, int changed, int defaults) {
        // state, reverseLayout, horizontalAlignment, flingBehavior and userScrollEnabled are
        // ignored, unlike in Compose's LazyColumn.
        ScrollView scroll = new ScrollView(composer.activity);
        composer.add(scroll);
        if (modifier != null) {
            modifier.applyTo(scroll);
        }
        LinearLayout column = new k0.LayoutNode(composer.activity);
        scroll.addView(column);
        if (contentPadding != null) {
            int pad = (int) w0.l_2.px(column, contentPadding.all);
            column.setPadding(0, pad, 0, pad);
        }
        LazyListScope scope = new LazyListScope();
        content.invoke(scope);
        float gap = arrangement != null ? arrangement.spacing : 0;
        composer.within(column, composer.contentColor, () -> {
            for (Object[] item : scope.collected()) {
                composer.startGroup("item:" + item[0]);
                if (gap > 0 && column.getChildCount() > 0) {
                    y.c_2.e(composer, androidx.compose.foundation.layout.b_2.b(w0.i.b, gap));
                }
                ((Function4) item[1]).invoke(X.b_2.INSTANCE, (Integer) item[2], composer, 0);
                composer.endGroup();
            }
        });
    }
}
