/*
 * Invoked as a three-argument function inside a box-with-constraints scope, it rebuilds the scan
 * screen from two state holders. Every value is read from uiState at call time, so the percentage,
 * card, status colour and third button follow whatever UiState the holder contains, while a
 * non-null subtitleState overrides the status text. Clicks go to ScanActivityAction instances
 * numbered 0 to 2. The row repeats the column's composer sequence with its own policy and locals,
 * reusing the node factory and setters fetched for the column.
 */
package app.ui.compose;

import androidx.compose.foundation.layout.FillElement;

import com.melroro.app.ui.ScanActivity;

import i0.E0_2;

import java.util.ArrayList;

import k0.H0_2;
import k0.u0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Body of the scan screen: progress panel, optional progress card, status
 * line and the row of action buttons (files, settings, rescan).
 */
public final class ScanScreenBody extends Lambda implements Function3 {
    /**
     * Receives the ScanActivityAction callbacks and is passed to the progress panel and button
     * calls.
     */
    public final ScanActivity activity;
    /**
     * Must contain a UiState, since every read below casts its value.
     */
    public final k0.U_2 uiState;
    /**
     * Holds a String or null; null leaves the status text and its colour to uiState.
     */
    public final k0.U_2 subtitleState;

    public ScanScreenBody(ScanActivity activity, k0.U_2 uiState, k0.U_2 subtitleState) {
        super(3);
        this.activity = activity;
        this.uiState = uiState;
        this.subtitleState = subtitleState;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        W.q_2 scope = (W.q_2) o;
        k0.p_2 composer = (k0.p_2) o1;
        int changed = ((Number) o2).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
        // Drawing is skipped only when changed & 0x51 equals 16 and composer.B() returns true, and
        // composer.P() runs instead; for example changed 16 can skip, while changed 17 masks to 17
        // and always draws.
        if (((changed & 0x51) != 16) || !composer.B()) {
            w0.i modifier = w0.i.b;
            FillElement fillMaxSize = androidx.compose.foundation.layout.b_2.b;
            m1.j_2.b(fillMaxSize, new ScanScreenCallback(this.activity, 0), composer, 54);
            // The single value 16 serves as the column padding, the card's b0.e_2.a argument and
            // the gap after the status text, so changing it moves all three together.
            float spacing = 16;
            w0.l_2 padded = androidx.compose.foundation.layout.a_2.c(fillMaxSize, spacing);
            w0.b_2 alignment = w0.a_2.X;
            composer.U(-483455358);
            O0.B_2 columnPolicy = W.r_2.a(W.h_2.c, alignment, composer);
            composer.U(-1323940314);
            int columnKey = composer.P_3;
            k0.f0 columnLocals = composer.p();
            Q0.g_2.G.getClass();
            Q0.k_2 nodeFactory = Q0.f_2.b;
            s0.a_2 columnContent = O0.T_2.h(padded);
            // Checked once and reused for the row; when composer.a_3 is not a k0.d_2, k0.q_2.B()
            // is called, and if it returns, throw null raises a NullPointerException.
            boolean validApplier = composer.a_3 instanceof k0.d_2;
            if (!validApplier) {
                k0.q_2.B();
                throw null;
            }
            composer.X();
            if (composer.O) {
                composer.o(nodeFactory);
            } else {
                composer.j0();
            }
            // The three setters are fetched once here and applied again for the row, so both
            // containers receive policy, locals and key the same way.
            Q0.e_2 setPolicy = Q0.f_2.e;
            k0.q_2.N(setPolicy, columnPolicy, composer);
            Q0.e_2 setLocals = Q0.f_2.d;
            k0.q_2.N(setLocals, columnLocals, composer);
            Q0.e_2 setKey = Q0.f_2.f;
            // The key is written when composer.O is true or the stored key differs from columnKey,
            // and is skipped when they already match.
            if (composer.O || !Intrinsics.areEqual(composer.K(), columnKey)) {
                A.e_2.l(columnKey, composer, columnKey, setKey);
            }
            A.e_2.m(0, columnContent, new u0_2(composer), composer, 2058660585);
            // A 40-unit gap opens the column above the progress panel.
            y.c_2.e(composer, androidx.compose.foundation.layout.b_2.b(modifier, 40));

            int mode = ScanActivity.STABILITY;
            H0_2 state = this.uiState;
            // progressPct 73 gives progress 0.73f and the text "73%"; an empty fileName shows a
            // fixed waiting text instead of a name.
            float progress = ((UiState) state.getValue()).progressPct / 100.0F;
            String percentText = ((UiState) state.getValue()).progressPct + "%";
            String statusLine = ((UiState) state.getValue()).fileName.length() > 0 ? ((UiState) state.getValue()).fileName
                    : "\u7b49\u5f85\u626b\u63cf\u2026";
            ScanActivity activity = this.activity;
            ScanActivity.progressPanel(activity, progress, percentText, statusLine, composer, 4096);
            y.c_2.e(composer, W.s_2.a());
            composer.U(1900953968);
            // The card and its following 12-unit gap are added only once totalSymbols is above
            // zero; with 0 symbols neither is added.
            if (((UiState) state.getValue()).totalSymbols > 0) {
                i0.H_2.b(androidx.compose.foundation.layout.b_2.a, b0.e_2.a(spacing), i0.H_2.i(ThemeColors.secondaryColor, composer, 6), null, null,
                        s0.f_2.b(composer, 1142601210, new ProgressOrRedundancyCardContent(activity, 2, state)), composer, 196614);
                y.c_2.e(composer, androidx.compose.foundation.layout.b_2.b(modifier, 12));
            }
            composer.t(false);
            // A non-null subtitle replaces the status text and switches its colour.
            H0_2 subtitle = this.subtitleState;
            String value = (String) subtitle.getValue();
            String statusText = value == null ? ((UiState) state.getValue()).statusText : value;
            // Colour priority: any subtitle gives tertiaryColor; without one, complete selects
            // outlineColor and otherwise surfaceColor, so a null subtitle with complete true shows
            // statusText in outlineColor.
            long textColor = (String) subtitle.getValue() != null ? ThemeColors.tertiaryColor
                    : ((UiState) state.getValue()).complete ? ThemeColors.outlineColor : ThemeColors.surfaceColor;
            long fontSize = y.c_2.z(16);
            c1.k_2 fontWeight = c1.k_2.W;
            FillElement fillMaxWidth = androidx.compose.foundation.layout.b_2.a;
            E0_2.a(statusText, fillMaxWidth, textColor, fontSize, null, fontWeight, null, 0L, null, new i1.f_2(3), 0L, 0, false, 0, 0, null, null,
                    composer, 199728, 0, 130512);
            y.c_2.e(composer, androidx.compose.foundation.layout.b_2.b(modifier, spacing));

            W.b_2 arrangement = W.h_2.e;
            composer.U(693286680);
            O0.B_2 rowPolicy = W.E_2.a(arrangement, w0.a_2.U, composer);
            composer.U(-1323940314);
            // Built like the column but across the full width, and its content is invoked directly
            // instead of through A.e_2.m.
            int rowKey = composer.P_3;
            k0.f0 rowLocals = composer.p();
            s0.a_2 rowContent = O0.T_2.h(fillMaxWidth);
            if (!validApplier) {
                k0.q_2.B();
                throw null;
            }
            composer.X();
            if (composer.O) {
                composer.o(nodeFactory);
            } else {
                composer.j0();
            }
            k0.q_2.N(setPolicy, rowPolicy, composer);
            k0.q_2.N(setLocals, rowLocals, composer);
            if (composer.O || !Intrinsics.areEqual(composer.K(), rowKey)) {
                A.e_2.l(rowKey, composer, rowKey, setKey);
            }
            rowContent.invoke(new u0_2(composer), composer, 0);
            composer.U(2058660585);

            // The first button is always present; it dispatches ScanActivityAction code 0 and
            // takes its icon from y.c_2.w().
            ScanActivity.actionButton(activity, y.c_2.w(), "\u6587\u4ef6", new ScanActivityAction(activity, 0), composer, 4144);
            // The "Filled.Settings" icon is built once and cached.
            G0.e_2 settingsIcon = W2.a_2.c;
            // The static W2.a_2.c keeps the icon after the first build, so later calls reuse it
            // and the path below runs only while that field is null.
            if (settingsIcon == null) {
                G0.d_2 iconBuilder = new G0.d_2("Filled.Settings", false);
                int fillType = G0.z_2.a;
                C0.G_2 fill = new C0.G_2(C0.q_2.b);
                A.j0_2 pathBuilder = new A.j0_2(1);
                // Coordinates are fixed floats in the icon's own space, and editing any of them
                // changes the drawn outline.
                pathBuilder.j(19.14f, 12.94f);
                pathBuilder.d(0.04f, -0.3f, 0.06f, -0.61f, 0.06f, -0.94f);
                pathBuilder.d(0.0f, -0.32f, -0.02f, -0.64f, -0.07f, -0.94f);
                pathBuilder.i(2.03f, -1.58f);
                pathBuilder.d(0.18f, -0.14f, 0.23f, -0.41f, 0.12f, -0.61f);
                pathBuilder.i(-1.92f, -3.32f);
                pathBuilder.d(-0.12f, -0.22f, -0.37f, -0.29f, -0.59f, -0.22f);
                pathBuilder.i(-2.39f, 0.96f);
                pathBuilder.d(-0.5f, -0.38f, -1.03f, -0.7f, -1.62f, -0.94f);
                pathBuilder.h(14.4f, 2.81f);
                pathBuilder.d(-0.04f, -0.24f, -0.24f, -0.41f, -0.48f, -0.41f);
                pathBuilder.g(-3.84f);
                pathBuilder.d(-0.24f, 0.0f, -0.43f, 0.17f, -0.47f, 0.41f);
                pathBuilder.h(9.25f, 5.35f);
                pathBuilder.c(8.66f, 5.59f, 8.12f, 5.92f, 7.63f, 6.29f);
                pathBuilder.h(5.24f, 5.33f);
                pathBuilder.d(-0.22f, -0.08f, -0.47f, 0.0f, -0.59f, 0.22f);
                pathBuilder.h(2.74f, 8.87f);
                pathBuilder.c(2.62f, 9.08f, 2.66f, 9.34f, 2.86f, 9.48f);
                pathBuilder.i(2.03f, 1.58f);
                pathBuilder.c(4.84f, 11.36f, 4.8f, 11.69f, 4.8f, 12.0f);
                pathBuilder.k(0.02f, 0.64f, 0.07f, 0.94f);
                pathBuilder.i(-2.03f, 1.58f);
                pathBuilder.d(-0.18f, 0.14f, -0.23f, 0.41f, -0.12f, 0.61f);
                pathBuilder.i(1.92f, 3.32f);
                pathBuilder.d(0.12f, 0.22f, 0.37f, 0.29f, 0.59f, 0.22f);
                pathBuilder.i(2.39f, -0.96f);
                pathBuilder.d(0.5f, 0.38f, 1.03f, 0.7f, 1.62f, 0.94f);
                pathBuilder.i(0.36f, 2.54f);
                pathBuilder.d(0.05f, 0.24f, 0.24f, 0.41f, 0.48f, 0.41f);
                pathBuilder.g(3.84f);
                pathBuilder.d(0.24f, 0.0f, 0.44f, -0.17f, 0.47f, -0.41f);
                pathBuilder.i(0.36f, -2.54f);
                pathBuilder.d(0.59f, -0.24f, 1.13f, -0.56f, 1.62f, -0.94f);
                pathBuilder.i(2.39f, 0.96f);
                pathBuilder.d(0.22f, 0.08f, 0.47f, 0.0f, 0.59f, -0.22f);
                pathBuilder.i(1.92f, -3.32f);
                pathBuilder.d(0.12f, -0.22f, 0.07f, -0.47f, -0.12f, -0.61f);
                pathBuilder.h(19.14f, 12.94f);
                pathBuilder.a();
                pathBuilder.j(12.0f, 15.6f);
                pathBuilder.d(-1.98f, 0.0f, -3.6f, -1.62f, -3.6f, -3.6f);
                pathBuilder.k(1.62f, -3.6f, 3.6f, -3.6f);
                pathBuilder.k(3.6f, 1.62f, 3.6f, 3.6f);
                pathBuilder.k(-1.62f, 3.6f, -3.6f, 3.6f);
                ArrayList pathNodes = pathBuilder.S;
                pathBuilder.a();
                G0.d_2.a(iconBuilder, pathNodes, fill);
                settingsIcon = iconBuilder.b();
                W2.a_2.c = settingsIcon;
            }
            // The second button is also always present; it uses the cached icon and dispatches
            // code 1.
            ScanActivity.actionButton(activity, settingsIcon, "\u8bbe\u7f6e", new ScanActivityAction(activity, 1), composer, 4144);
            composer.U(564274118);
            // The third button dispatches code 2 and appears once totalSymbols is above zero or
            // complete is true; with 0 symbols and complete false, the row holds two buttons.
            if (((UiState) state.getValue()).totalSymbols > 0 || ((UiState) state.getValue()).complete) {
                ScanActivity.actionButton(activity, B.e_2.z(), "\u91cd\u626b", new ScanActivityAction(activity, 2), composer, 4144);
            }
            A.e_2.r(composer, false, false, true, false);
            composer.t(false);
            // A 24-unit gap closes the column after the button row.
            y.c_2.e(composer, androidx.compose.foundation.layout.b_2.b(modifier, 24));
            composer.t(false);
            composer.t(true);
            composer.t(false);
            composer.t(false);
            return Unit.INSTANCE;
        }
        composer.P();
        return Unit.INSTANCE;
    }
}
