/*
 * Composable three-argument card body for the received-text screen. It lays out its contents with
 * a 16 padding through W.r_2.a and O0.T_2.h, then emits a character-count line and, unless the
 * activity's crc32Unknown is true, a checksum line whose wording and colour come from crcValid.
 * Both lines go through ReceiveTextActivity.showTextBody, and the rest of the method is composer
 * bookkeeping done inline around them.
 */
package app.ui.compose;

import com.melroro.app.ui.ReceiveTextActivity;

import k0.u0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReceiveTextCard extends Lambda implements Function3 {
    public final ReceiveTextActivity activity;
    public final int charCount;
    public final boolean crcValid;

    public ReceiveTextCard(int charCount, ReceiveTextActivity activity, boolean crcValid) {
        super(3);
        this.activity = activity;
        this.charCount = charCount;
        this.crcValid = crcValid;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        W.s_2 cardScope = (W.s_2) scopeArg;
        k0.p_2 composer = (k0.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // A null card scope throws from checkNotNullParameter before anything is emitted.
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        // Only composer.P() runs when changed masked by 81 equals 16 and composer.B() returns
        // true; for example, 16 with B() true reaches P(), while 0 always draws the card.
        if ((changed & 81) == 16 && composer.B()) {
            composer.P();
        } else {
            w0.l_2 modifier = androidx.compose.foundation.layout.a_2.c(w0.i.b, 16);
            composer.U(-483455358);
            O0.B_2 measurePolicy = W.r_2.a(W.h_2.c, w0.a_2.W, composer);
            composer.U(-1323940314);
            int compositeKey = composer.P_3;
            k0.f0 localMap = composer.p();
            Q0.g_2.G.getClass();
            Q0.k_2 factory = Q0.f_2.b;
            s0.a_2 content = O0.T_2.h(modifier);
            if (!(composer.a_3 instanceof k0.d_2)) {
                k0.q_2.B();
                // When composer.a_3 is not a k0.d_2, k0.q_2.B() is called and then null is thrown,
                // which surfaces as a NullPointerException.
                throw null;
            }
            composer.X();
            // composer.O decides between composer.o(factory) and composer.j0().
            if (composer.O) {
                composer.o(factory);
            } else {
                composer.j0();
            }
            k0.q_2.N(Q0.f_2.e, measurePolicy, composer);
            k0.q_2.N(Q0.f_2.d, localMap, composer);
            Q0.e_2 emitter = Q0.f_2.f;
            // A.e_2.l runs when composer.O is set or when composer.K() no longer equals the
            // compositeKey read above.
            if (composer.O || !Intrinsics.areEqual(composer.K(), Integer.valueOf(compositeKey))) {
                A.e_2.l(compositeKey, composer, compositeKey, emitter);
            }
            content.invoke(new u0_2(composer), composer, 0);
            composer.U(2058660585);
            // For example, a charCount of 120 gives "120 字" ("120 characters"), shown under the
            // label "字数" (character count).
            String str = this.charCount + " 字";
            ReceiveTextActivity receiveTextActivity = this.activity;
            ReceiveTextActivity.showTextBody(receiveTextActivity, "字数", str, 0L, composer, 4102, 4);
            composer.U(-1925838071);
            // The checksum line is skipped entirely when crc32Unknown is true; otherwise it reads
            // "CRC32 check passed" in Success or "check failed (data may be corrupted)" in Error.
            if (!receiveTextActivity.crc32Unknown) {
                boolean valid = this.crcValid;
                ReceiveTextActivity.showTextBody(receiveTextActivity, "校验", valid ? "✓ CRC32 校验通过" : "✗ 校验失败（数据可能损坏）", valid ? StatusColors.Success : StatusColors.Error, composer, 4102, 0);
            }
            A.e_2.r(composer, false, false, true, false);
            composer.t(false);
        }
        return Unit.INSTANCE;
    }
}
