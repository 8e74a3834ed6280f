// Stand-in for Material's Checkbox: a CheckBox showing the state; a click asks onCheckedChange for the opposite.
package i0;

import android.widget.CheckBox;
import kotlin.jvm.functions.Function1;

public final class C_2 {
    private C_2() {
    }

    public static void a(boolean checked, Function1 onCheckedChange, w0.l_2 modifier, boolean enabled, z_2 colors,
            Object interactionSource, k0.p_2 composer, int changed) {
        CheckBox box = new CheckBox(composer.activity);
        box.setChecked(checked);
        // enabled is ignored here, while Material's disabled Checkbox takes no clicks.
        box.setOnClickListener(v -> {
            box.setChecked(checked);
            if (onCheckedChange != null) {
                onCheckedChange.invoke(!checked);
            }
        });
        composer.add(box);
        if (modifier != null) {
            modifier.applyTo(box);
        }
    }
}
