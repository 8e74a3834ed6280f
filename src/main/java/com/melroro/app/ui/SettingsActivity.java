/*
 * Draws a settings screen whose default redundancy value starts from the private "melroro"
 * preferences. onCreate only installs composable content. showSettingsScreen remembers the
 * SharedPreferences object and a state seeded from the "default_redundancy" key, and passes both
 * to the redundancy card. Below that it places a second card built from ctx and a button that runs
 * FinishScreenAction. The whole body is skipped when ctx is reported unchanged and composer.B()
 * returns true.
 */
package com.melroro.app.ui;

import C0.z_2;

import O0.B_2;
import O0.T_2;

import Q0.e_2;
import Q0.f_2;
import Q0.k_2;

import W.h_2;
import W.r_2;
import W.s_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.compose.foundation.a_2;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.b_2;

import app.ui.compose.FinishScreenAction;
import app.ui.compose.ProgressOrRedundancyCardContent;
import app.ui.compose.ScreenOrDialogContent;
import app.ui.compose.ScreenRestartLambda;
import app.ui.compose.TextOrAboutCardContent;
import b.l_2;

import i0.E0_2;
import i0.H_2;

import app.ui.compose.AccentColors;
import app.ui.compose.ScanComposables;

import k0.P_2;
import k0.Y_2;
import k0.d_2;
import k0.f0;
import k0.i0_2;
import k0.p_2;
import k0.q_2;
import k0.u0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import w0.i;

import y.c_2;

/**
 * Settings screen. It edits values kept in the private "melroro" preferences file.
 */
public final class SettingsActivity extends l_2 {
    public static final int STABILITY;

    static {
        STABILITY = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenOrDialogContent content = new ScreenOrDialogContent(9, this);
        c.a_2.a(this, new s0.a_2(content, true, -907209326));
    }

    /**
     * ctx is the only tracked parameter, held in bits 0xE of $changed.
     */
    public static final void showSettingsScreen(SettingsActivity ctx, p_2 composer, int $changed) {
        composer.V(880184461); // startRestartGroup

        int dirty = $changed;

        // When the caller gave no state for ctx, ctx is compared with the previous pass: 4 means
        // changed and 2 means unchanged.
        if (($changed & 14) == 0) {
            dirty |= composer.g(ctx) ? 4 : 2;
        }

        // Masking with 11 keeps bits 1, 2 and 8; a result of exactly 2 needs bit 2 set and bits 1
        // and 8 clear, the only case in which the body may be skipped.
        if ((dirty & 11) == 2 && composer.B()) {
            composer.P();
        } else {
            // State holding
            composer.U(979614794); // startReplaceableGroup
            // The preferences object is fetched only on the first pass and then reused from the
            // composition, since no key in this group can invalidate it.
            Object prefsValue = composer.K();
            P_2 emptyValue = k0.l_2.a;
            if (prefsValue == emptyValue) {
                prefsValue = ctx.getSharedPreferences("melroro", Context.MODE_PRIVATE);
                composer.g0(prefsValue); // updateRememberedValue
            }
            SharedPreferences prefs = (SharedPreferences) prefsValue;
            composer.t(false); // endReplaceableGroup

            composer.U(979617568); // startReplaceableGroup
            Object redundancyValue = composer.K();
            if (redundancyValue == emptyValue) {
                // Seeds the state from default_redundancy, using 5 when the key is unset. Later
                // passes reuse the same state, so a preference changed elsewhere is not re-read
                // while this screen stays composed.
                redundancyValue = q_2.E(prefs.getInt("default_redundancy", 5));
                composer.g0(redundancyValue); // updateRememberedValue
            }
            Y_2 redundancyState = (Y_2) redundancyValue;
            composer.t(false); // endReplaceableGroup

            // Settings content
            i emptyModifier = i.b;
            w0.l_2 background = a_2.a(b_2.b, AccentColors.backgroundColor, z_2.a);
            composer.U(-483455358);
            B_2 columnPolicy = r_2.a(h_2.c, w0.a_2.W, composer);
            composer.U(-1323940314);
            int columnKey = composer.P_3;
            f0 columnLocals = composer.p();
            k_2 nodeConstructor = f_2.b;
            s0.a_2 columnContent = T_2.h(background);
            if (!(composer.a_3 instanceof d_2)) {
                q_2.B();
                throw null;
            }
            composer.X();
            if (composer.O) {
                composer.o(nodeConstructor);
            } else {
                composer.j0();
            }
            q_2.N(f_2.e, columnPolicy, composer);
            q_2.N(f_2.d, columnLocals, composer);
            e_2 setCompositeKey = f_2.f;
            if (composer.O || !Intrinsics.areEqual(composer.K(), columnKey)) {
                A.e_2.l(columnKey, composer, columnKey, setCompositeKey);
            }
            A.e_2.m(0, columnContent, new u0_2(composer), composer, 2058660585);

            // Header
            long titleColor = AccentColors.textColor;
            long titleSize = c_2.z(22);
            c1.k_2 titleWeight = c1.k_2.W;
            E0_2.a("设置", androidx.compose.foundation.layout.a_2.c(emptyModifier, 20), titleColor, titleSize, null,
                    titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200118, 0, 131024);

            // Divider
            H_2.d(null, 0.0F, z_2.b(4281549141L), composer, 384);

            // Default Redundancy Card
            FillElement fillMaxWidth = b_2.a;
            float padding = 16;
            w0.l_2 redundancyCardModifier = androidx.compose.foundation.layout.a_2.c(fillMaxWidth, padding);
            float corner = 12;
            b0.d_2 cardShape = b0.e_2.a(corner);
            long cardColor = AccentColors.cardColor;
            // The redundancy card receives both remembered objects, so its content works with the
            // same state and preferences across passes.
            H_2.b(redundancyCardModifier, cardShape, H_2.i(cardColor, composer, 6), null, null,
                    s0.f_2.b(composer, -287051867, new ProgressOrRedundancyCardContent(redundancyState, 3, prefs)), composer, 196614);

            // The second card is built from ctx with the argument 2 and uses the same shape and
            // card color as the first.
            H_2.b(androidx.compose.foundation.layout.a_2.d(fillMaxWidth, padding, 0.0F, 2), b0.e_2.a(corner),
                    H_2.i(cardColor, composer, 6), null, null,
                    s0.f_2.b(composer, 131704078, new TextOrAboutCardContent(2, ctx)), composer, 196614);

            // Spacer
            c_2.e(composer, s_2.a());

            composer.U(39695578); // startReplaceableGroup
            // The finish callback is rebuilt only when ctx was reported changed (ctx bits equal 4)
            // or nothing is cached, so the button keeps one stable lambda between passes.
            boolean invalid = (dirty & 14) == 4;
            Object finishValue = composer.K(); // rememberedValue
            if (invalid || finishValue == emptyValue) {
                finishValue = new FinishScreenAction(5, ctx);
                composer.g0(finishValue); // updateRememberedValue
            }
            Function0 finish = (Function0) finishValue;
            composer.t(false); // endReplaceableGroup

            // The finish button is 50 tall, inside 16 of padding on the full width.
            H_2.f(finish, b_2.b(androidx.compose.foundation.layout.a_2.c(fillMaxWidth, padding), 50), false,
                    b0.e_2.a(corner), null, null, null, null, null, ScanComposables.contentLambda, composer, 805306416);
            A.e_2.r(composer, false, true, false, false);
        }

        // endRestartGroup
        i0_2 scope = composer.v();
        if (scope != null) {
            // The restart lambda keeps $changed and ctx so this screen can recompose alone; it is
            // set whether or not the body was skipped.
            scope.d = new ScreenRestartLambda($changed, 10, ctx);
        }
    }
}
