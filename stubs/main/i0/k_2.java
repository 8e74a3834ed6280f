// Stand-in for Material's AlertDialog: an Android dialog holding the composed title, text and buttons. Cancelling
// it (back, outside) calls onDismissRequest; every pass of the screen shows it anew while it is composed.
package i0;

import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import kotlin.jvm.functions.Function0;

public final class k_2 {
    private k_2() {
    }

    public static void a(Function0 onDismissRequest, s0.a_2 confirmButton, w0.l_2 modifier, s0.a_2 dismissButton,
            s0.a_2 icon, s0.a_2 title, s0.a_2 text, Object shape, long containerColor, long iconColor, long titleColor,
            long textColor, float elevation, Object properties, k0.p_2 composer, int changed, int changed1) {
        Dialog dialog = new Dialog(composer.activity);
        LinearLayout body = new LinearLayout(composer.activity);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setBackgroundColor(0xFF1E293B);
        int pad = (int) w0.l_2.px(body, 20);
        body.setPadding(pad, pad, pad, pad);
        LinearLayout buttons = new LinearLayout(composer.activity);
        buttons.setGravity(Gravity.END);
        composer.startGroup("dialog");
        composer.within(body, 0xFFF1F5F9, () -> {
            // icon is never drawn and the colour arguments are ignored, unlike Material's
            // AlertDialog.
            for (s0.a_2 part : new s0.a_2[] {title, text}) {
                if (part != null) {
                    part.invoke(composer, 0);
                }
            }
        });
        body.addView(buttons);
        composer.within(buttons, 0xFF93C5FD, () -> {
            if (dismissButton != null) {
                dismissButton.invoke(composer, 0);
            }
            confirmButton.invoke(composer, 0);
        });
        composer.endGroup();
        dialog.setContentView(body);
        dialog.setOnCancelListener(d -> onDismissRequest.invoke());
        composer.showDialog(dialog);
    }
}
