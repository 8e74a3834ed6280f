package app.ui.compose;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Card content picked by kind: 2 the scan screen's progress card (symbols, blocks, loss, rate, segment), 3 the
 * settings card that edits the default redundancy and keeps it in the preferences.
 */
public final class ProgressOrRedundancyCardContent extends Lambda implements Function3 {
    /** Lowest and highest default redundancy the slider offers. */
    public static final int MIN_REDUNDANCY = 1;
    /**
     * The slider's step count is derived from these two, so changing either still gives one stop
     * per whole number.
     */
    public static final int MAX_REDUNDANCY = 20;

    public final Object first;
    public final int kind;
    public final Object second;

    public ProgressOrRedundancyCardContent(Object first, int kind, Object second) {
        super(3);
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    private static void line(String text, long color, k0.p_2 composer) {
        i0.E0_2.a(text, null, color, y.c_2.z(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 0);
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        k0.p_2 composer = (k0.p_2) composerArg;
        // 81 masks the changed bits. A value of 16 together with a composer that allows skipping
        // means nothing is drawn again.
        if ((((Number) changedArg).intValue() & 81) == 16 && composer.B()) {
            composer.P();
            return Unit.INSTANCE;
        }
        w0.l_2 padding = androidx.compose.foundation.layout.a_2.c(w0.i.b, 16);
        // Any kind other than 2 is drawn as the redundancy card, so first must then be a k0.Y_2
        // and second the preferences.
        if (this.kind == 2) {
            k0.U_2 state = (k0.U_2) this.second;
            UiState ui = (UiState) state.getValue();
            W.Layouts.column(composer, padding, W.h_2.c, w0.a_2.W, () -> {
                androidx.compose.material3.ProgressIndicatorKt.LinearProgressIndicator(new FlagSetter(state, 12),
                        androidx.compose.foundation.layout.b_2.a, ThemeColors.tertiaryColor, composer);
                line("符号 " + ui.receivedSymbols + "/" + ui.totalSymbols + " · 块 " + ui.decodedBlocks + "/"
                        + ui.totalBlocks, ThemeColors.surfaceColor, composer);
                // Dividing by 8 turns the bit rate into a byte rate, e.g. 8000 gives 1000 per
                // second.
                line("丢失 " + ui.lossPct + "% · " + ui.decodePerSec + " 帧/秒 · " + C.l_2.A(ui.recentWireBps / 8) + "/s",
                        ThemeColors.surfaceColor, composer);
                // The zero-based index is shown one-based, e.g. index 0 of 3 reads 1/3. A single
                // segment shows no count.
                line(C.l_2.A(ui.fileSize) + (ui.segmentCount > 1
                        ? " · 第 " + (ui.segmentIndex + 1) + "/" + ui.segmentCount + " 段" : ""), ThemeColors.errorColor,
                        composer);
            });
            return Unit.INSTANCE;
        }
        k0.Y_2 redundancy = (k0.Y_2) this.first;
        SharedPreferences prefs = (SharedPreferences) this.second;
        W.Layouts.column(composer, padding, W.h_2.c, w0.a_2.W, () -> {
            i0.E0_2.a("默认冗余", null, AccentColors.textColor, y.c_2.z(16), null, c1.k_2.W, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 0);
            W.Layouts.row(composer, androidx.compose.foundation.layout.b_2.a, W.h_2.a, w0.a_2.V, () -> {
                androidx.compose.material3.SliderKt.Slider(redundancy.getFloatValue(), new ActionDispatcher(0, redundancy),
                        () -> {
                            // Only this callback writes the preference. The value is rounded to a
                            // whole number, e.g. 7.6 is stored as 8, and apply() writes in the
                            // background.
                            prefs.edit().putInt("default_redundancy", Math.round(redundancy.getFloatValue())).apply();
                            return Unit.INSTANCE;
                        },
                        W.F_2.a(), MIN_REDUNDANCY, MAX_REDUNDANCY, MAX_REDUNDANCY - MIN_REDUNDANCY - 1, composer);
                // Rounded the same way as the stored value, so the label matches what is saved.
                i0.E0_2.a(String.valueOf(Math.round(redundancy.getFloatValue())), null, AccentColors.accentColor,
                        y.c_2.z(16), null, c1.k_2.W, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                        0);
            });
        });
        return Unit.INSTANCE;
    }
}
