package app.ui.compose;

import android.content.pm.PackageManager;

import com.melroro.app.ui.ReceiveTextActivity;
import com.melroro.app.ui.SettingsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Card content picked by kind: 1 the received text itself, 2 the settings screen's about card (app name and
 * version).
 */
public final class TextOrAboutCardContent extends Lambda implements Function3 {
    public final int kind;
    public final Object activity;

    public TextOrAboutCardContent(int kind, Object activity) {
        super(3);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        k0.p_2 composer = (k0.p_2) composerArg;
        // 81 is 0b1010001; when those bits of the changed flags equal 16 (0b0010000) and
        // composer.B() holds, nothing is emitted.
        if ((((Number) changedArg).intValue() & 81) == 16 && composer.B()) {
            composer.P();
            return Unit.INSTANCE;
        }
        w0.l_2 padding = androidx.compose.foundation.layout.a_2.c(w0.i.b, 16);
        // Any kind other than 1 takes the about card, so activity must then be a SettingsActivity.
        if (this.kind == 1) {
            ReceiveTextActivity ctx = (ReceiveTextActivity) this.activity;
            W.Layouts.column(composer, padding, W.h_2.c, w0.a_2.W, () -> i0.E0_2.a(ctx.text, null,
                    StatusColors.TextPrimary, y.c_2.z(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 0, 0, 0));
            return Unit.INSTANCE;
        }
        SettingsActivity ctx = (SettingsActivity) this.activity;
        String version;
        try {
            version = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup still shows the card, as the label followed by a lone space.
            version = "";
        }
        // loadLabel yields a CharSequence, made a String by the concatenation.
        String about = ctx.getApplicationInfo().loadLabel(ctx.getPackageManager()) + " " + version;
        W.Layouts.column(composer, padding, W.h_2.c, w0.a_2.W, () -> {
            i0.E0_2.a("关于", null, AccentColors.textColor, y.c_2.z(16), null, c1.k_2.W, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 0);
            i0.E0_2.a(about, null, AccentColors.dividerColor, y.c_2.z(14), null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 0);
        });
        return Unit.INSTANCE;
    }
}
