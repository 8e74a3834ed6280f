/*
 * Shows the outcome of a text transfer. onCreate collects the text, two checksums and a save name
 * from the launching intent into the activity's public fields, then installs composable content.
 * showReceiveScreen reads those fields to draw a status badge, a title, two cards and four action
 * buttons. The text comes from the TEXT extra or, failing that, from a size-checked file named by
 * FILE_PATH, and onCreate never leaves it null. showTextBody draws one label-and-value row, and
 * both composables register restart lambdas built from their arguments.
 */
package com.melroro.app.ui;

import C.e_2;

import C0.z_2;

import O0.B_2;
import O0.T_2;

import Q0.f_2;
import Q0.k_2;

import W.E_2;
import W.h_2;
import W.r_2;

import android.content.Intent;
import android.os.Bundle;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.a_2;
import androidx.compose.foundation.layout.b_2;

import app.ui.compose.FinishScreenAction;
import app.ui.compose.LabelValueRowRestartLambda;
import app.ui.compose.ReceiveTextAction;
import app.ui.compose.ScreenOrDialogContent;
import app.ui.compose.ScreenRestartLambda;
import app.ui.compose.TextOrAboutCardContent;
import b.l_2;

import com.melroro.app.scan.CreateNamedDocument;
import com.melroro.app.scan.TextLike;

import i0.E0_2;
import i0.H_2;
import i0.S_2;

import app.future.CallbackDispatcher;
import app.ui.compose.ReceiveTextCard;
import app.ui.compose.ReceiverStateKeys;
import app.ui.compose.StatusColors;

import java.io.File;

import k0.d_2;
import k0.f0;
import k0.i0_2;
import k0.p_2;
import k0.q_2;
import k0.u0_2;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import y.c_2;

/**
 * All per-screen state lives in the public fields below; onCreate sets them and the static
 * composables read them through their ctx parameter.
 */
public final class ReceiveTextActivity extends l_2 {
    public static final int STABILITY;
    /**
     * onCreate always leaves this non-null, and empty when no usable text was found;
     * showReceiveScreen treats empty as no data.
     */
    public String text = "";
    /**
     * Expected checksum from the CRC32 extra, read as an unsigned 32-bit value; it is compared
     * with receivedCrc32 only when crc32Unknown is false.
     */
    public long crc32 = 0L;
    public long receivedCrc32 = 0L;
    /**
     * The CRC32_UNKNOWN extra also defaults to true, so an intent without it skips the comparison
     * and lets any non-empty text count as savable.
     */
    public boolean crc32Unknown = true;
    /**
     * Save name kept when the FILE_NAME extra is absent or blank.
     */
    public String fileName = "文字消息.txt";

    static {
        STABILITY = 0;
    }

    /**
     * Returns a non-negative value for an extra stored as either a long or an int. A non-negative
     * long is returned as is; otherwise the int form is widened without sign, so an int of -1
     * yields 4294967295. A missing key gives -1 from the long lookup and then 0 from the int
     * lookup, so the result is 0.
     */
    public static long getUnsignedLongExtra(Intent intent, String key) {
        long value;
        try {
            value = intent.getLongExtra(key, -1L);
            if (value >= 0) {
                return value;
            }
            // 获取失败或值为负数，尝试作为 int 读取
            return intent.getIntExtra(key, 0) & 0xFFFFFFFFL;
        } catch (Exception e) {
            // 发生异常，尝试作为 int 读取
            return intent.getIntExtra(key, 0) & 0xFFFFFFFFL;
        }
    }

    /**
     * Created at construction, before onCreate runs, from a CreateNamedDocument and a
     * CallbackDispatcher bound to this activity with the argument 12.
     */
    public final e_2 saveLauncher;

    public ReceiveTextActivity() {
        CreateNamedDocument document = new CreateNamedDocument();
        saveLauncher = i(new CallbackDispatcher(12, this), document);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this window is shown.
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // An inline TEXT extra takes priority; FILE_PATH is consulted only when TEXT is absent.
        text = getIntent().getStringExtra("TEXT");
        if (text == null) {
            String filePath = getIntent().getStringExtra("FILE_PATH");
            if (filePath != null) {
                try {
                    File file = new File(filePath);
                    // Only a regular file whose length TextLike.fitsTextUi accepts is read whole
                    // into memory and decoded; a directory, a missing path or an oversize file
                    // leaves text null.
                    if (file.isFile()) {
                        TextLike like = TextLike.INSTANCE;
                        if (like.fitsTextUi(file.length())) {
                            text = like.decodeUtf8Strict(FilesKt.readBytes(file));
                        } else {
                            text = null;
                        }
                    } else {
                        text = null;
                    }
                } catch (Exception e) {
                    text = null;
                }
            }
            // Turns every failure into an empty string, so later code can call text.length()
            // without a null check.
            if (text == null) text = "";
        }
        // Both checksums go through getUnsignedLongExtra, so absent extras read as 0; with
        // CRC32_UNKNOWN set to false and both extras missing, the two values compare equal.
        crc32 = getUnsignedLongExtra(getIntent(), "CRC32");
        receivedCrc32 = getUnsignedLongExtra(getIntent(), "CRC32_RECEIVED");
        crc32Unknown = getIntent().getBooleanExtra("CRC32_UNKNOWN", true);
        String fileNameExtra = getIntent().getStringExtra("FILE_NAME");
        // Trims FILE_NAME and appends .txt unless the name already ends with it in any letter
        // case: "notes" becomes "notes.txt", "Notes.TXT" is kept, and a blank name keeps the
        // default.
        String name = fileNameExtra != null ? StringsKt.trim((CharSequence) fileNameExtra).toString() : "";
        if (name.length() > 0) {
            fileName = !StringsKt.endsWith(name, ".txt", true) ? name.concat(".txt") : name;
        }

        ScreenOrDialogContent content = new ScreenOrDialogContent(8, this);
        c.a_2.a(this, new s0.a_2(content, true, -1316759330));
    }

    /**
     * Stacks everything in a padded, full-size column that depends only on ctx's fields.
     */
    public static final void showReceiveScreen(ReceiveTextActivity ctx, p_2 composer, int $changed) {
        composer.V(-1937050934); /*startRestartGroup*/
        // Example: with crc32Unknown false, crc32 0x1234 and receivedCrc32 0x1234 this is true; a
        // mismatch gives false, and an unknown checksum also gives false.
        boolean crcValid = !ctx.crc32Unknown && ctx.crc32 == ctx.receivedCrc32;
        boolean hasText = ctx.text.length() > 0;
        // Text counts as usable when present and its checksum matches or is unknown
        boolean canSave = hasText && (crcValid || ctx.crc32Unknown);

        String text = ctx.text;
        composer.U(766376911); /*startReplaceableGroup*/
        // Caches the text length in the composition and recomputes it only when text differs from
        // the previous pass or nothing is cached yet; ReceiveTextCard receives the cached value.
        boolean _tmp_invalid = composer.g(text);
        Object _tmp_value = composer.K();
        if (_tmp_invalid || _tmp_value == k0.l_2.a) {
            _tmp_value = ctx.text.length();
            composer.g0(_tmp_value);
        }
        int textLength = ((Number) _tmp_value).intValue();
        composer.t(false); /*endReplaceableGroup*/

        w0.i emptyModifier = w0.i.b;
        FillElement fillMaxSize = b_2.b;
        long backgroundColor = StatusColors.Background;
        B2.e_2 shape = z_2.a;
        w0.l_2 background = androidx.compose.foundation.a_2.a(fillMaxSize, backgroundColor, shape);
        float padding = 24;
        // Adds 24 of padding inside the painted background, so every child sits inset from the
        // screen edges.
        w0.l_2 columnModifier = a_2.c(background, padding);
        w0.b_2 horizontalAlignment = w0.a_2.X;
        W.b_2 verticalArrangement = h_2.d;
        composer.U(-483455358);
        B_2 columnPolicy = r_2.a(verticalArrangement, horizontalAlignment, composer);
        composer.U(-1323940314);
        int columnKey = composer.P_3;
        f0 columnLocals = composer.p();
        k_2 nodeConstructor = f_2.b;
        s0.a_2 columnContent = T_2.h(columnModifier);
        // The column and the nested box both need the composer's applier to be of type d_2;
        // otherwise the method throws before emitting a node. The check is computed once and
        // reused for the box.
        boolean validApplier = composer.a_3 instanceof d_2;
        if (!validApplier) {
            q_2.B();
            throw null;
        }
        composer.X();
        if (composer.O) {
            composer.o(nodeConstructor);
        } else {
            composer.j0();
        }
        Q0.e_2 setMeasurePolicy = f_2.e;
        q_2.N(setMeasurePolicy, columnPolicy, composer);
        Q0.e_2 setLocals = f_2.d;
        q_2.N(setLocals, columnLocals, composer);
        Q0.e_2 setCompositeKey = f_2.f;
        if (composer.O || !Intrinsics.areEqual(composer.K(), columnKey)) {
            A.e_2.l(columnKey, composer, columnKey, setCompositeKey);
        }
        A.e_2.m(0, columnContent, new u0_2(composer), composer, 2058660585);

        // The 96-size badge is colored Success when canSave holds and Error otherwise. A non-empty
        // text with crc32Unknown false and mismatched checksums gets Error, even though the title
        // below still reads as success.
        w0.l_2 iconBoxModifier = androidx.compose.foundation.a_2.a(l1.a_2.e(b_2.e(emptyModifier, 96), b0.e_2.a),
                canSave ? StatusColors.Success : StatusColors.Error, shape);
        w0.d_2 contentAlignment = w0.a_2.T;
        composer.U(733328855);
        B_2 boxPolicy = W.l_2.b(contentAlignment, false, composer);
        composer.U(-1323940314);
        int boxKey = composer.P_3;
        f0 boxLocals = composer.p();
        s0.a_2 boxContent = T_2.h(iconBoxModifier);
        if (!validApplier) {
            q_2.B();
            throw null;
        }
        composer.X();
        if (composer.O) {
            composer.o(nodeConstructor);
        } else {
            composer.j0();
        }
        q_2.N(setMeasurePolicy, boxPolicy, composer);
        q_2.N(setLocals, boxLocals, composer);
        if (composer.O || !Intrinsics.areEqual(composer.K(), boxKey)) {
            A.e_2.l(boxKey, composer, boxKey, setCompositeKey);
        }
        A.e_2.m(0, boxContent, new u0_2(composer), composer, 2058660585);
        // The icon follows the same canSave test as the badge color and is drawn at 48 inside the
        // 96 badge.
        G0.e_2 icon = canSave ? c_2.s() : B.e_2.v();
        long iconTint = C0.q_2.c;
        S_2.a(icon, null, b_2.e(emptyModifier, 48), iconTint, composer, 3504, 0);
        A.e_2.r(composer, false, true, false, false);

        c_2.e(composer, b_2.b(emptyModifier, padding));
        // The title depends on hasText alone, not on the checksum result.
        E0_2.a(
            hasText ? "文字接收成功" : "文字数据不可用",
            null,
            StatusColors.TextPrimary,
            c_2.z(24),
            null,
            c1.k_2.W,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            200064,
            0,
            131026
        );
        float spacing = 16;
        c_2.e(composer, b_2.b(emptyModifier, spacing));

        w0.l_2 fillMaxWidth = b_2.a;
        // The weight is the positive constant 1.0, so this check never throws; the weight gives
        // the text card the column height left over by its unweighted siblings.
        if (!(1.0F > 0.0)) {
            throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
        }
        w0.l_2 weightedModifier = fillMaxWidth.d(new LayoutWeightElement(a.a_2.l(1.0F, Float.MAX_VALUE), true));
        b0.d_2 cardShape = b0.e_2.a(spacing);
        long cardColor = StatusColors.Surface;
        // The text card gets ctx with the argument 1; the details card below gets the cached
        // length and crcValid.
        H_2.b(weightedModifier, cardShape, H_2.i(cardColor, composer, 6), /*colors*/ null, null,
                s0.f_2.b(composer, -1973450062, new TextOrAboutCardContent(1, ctx)), composer, 196608);

        c_2.e(composer, b_2.b(emptyModifier, spacing));

        H_2.b(fillMaxWidth, b0.e_2.a(spacing), H_2.i(cardColor, composer, 6), /*colors*/ null, null,
                s0.f_2.b(composer, -735782039, new ReceiveTextCard(textLength, ctx, crcValid)), composer, 196614);

        c_2.e(composer, b_2.b(emptyModifier, spacing));

        float buttonHeight = 50;
        w0.l_2 firstButtonModifier = b_2.b(fillMaxWidth, buttonHeight);
        i0.l_2 firstButtonColors = i0.m_2.a(StatusColors.Success, composer);
        float buttonCorner = 12;
        b0.d_2 firstButtonShape = b0.e_2.a(buttonCorner);
        // The three actions receive indices 0, 1 and 2 plus hasText, so each can react to an empty
        // text; they differ in index, color and content.
        H_2.a(new ReceiveTextAction(0, ctx, hasText), firstButtonModifier, false, firstButtonShape, firstButtonColors, null, null,
                null, null, ReceiverStateKeys.receiverKeyA, composer, 805306416, 484);

        c_2.e(composer, b_2.b(emptyModifier, buttonCorner));

        w0.l_2 secondButtonModifier = b_2.b(fillMaxWidth, buttonHeight);
        i0.l_2 secondButtonColors = i0.m_2.a(StatusColors.Primary, composer);
        b0.d_2 secondButtonShape = b0.e_2.a(buttonCorner);
        H_2.a(new ReceiveTextAction(1, ctx, hasText), secondButtonModifier, false, secondButtonShape, secondButtonColors, null,
                null, null, null, ReceiverStateKeys.receiverKeyB, composer, 805306416, 484);

        c_2.e(composer, b_2.b(emptyModifier, buttonCorner));

        w0.l_2 thirdButtonModifier = b_2.b(fillMaxWidth, buttonHeight);
        // The third button uses a literal color value instead of a StatusColors entry.
        i0.l_2 thirdButtonColors = i0.m_2.a(z_2.b(4284704497L), composer);
        b0.d_2 thirdButtonShape = b0.e_2.a(buttonCorner);
        H_2.a(new ReceiveTextAction(2, ctx, hasText), thirdButtonModifier, false, thirdButtonShape, thirdButtonColors, null,
                null, null, null, ReceiverStateKeys.receiverKeyC, composer, 805306416, 484);

        c_2.e(composer, b_2.b(emptyModifier, buttonCorner));

        // The fourth button runs FinishScreenAction with the argument 3 and, unlike the other
        // three, does not receive hasText.
        H_2.f(new FinishScreenAction(3, ctx), b_2.b(fillMaxWidth, buttonHeight), false, b0.e_2.a(buttonCorner), null, null, null,
                null, null, ReceiverStateKeys.receiverKeyD, composer, 805306416);
        composer.t(false);
        composer.t(true);
        composer.t(false);
        composer.t(false);
        i0_2 scope = composer.v(); /*endRestartGroup*/
        if (scope != null) {
            // When a restart scope exists, it keeps $changed and ctx so this screen can be
            // recomposed on its own.
            scope.d = new ScreenRestartLambda($changed, 8, ctx);
        }
    }

    /**
     * Draws one row with the fileName argument as a 14-size label in TextSecondary and text as a
     * 14-size value in textColor. textColor falls back to TextPrimary when bit 4 of $default is
     * set.
     */
    public static final void showTextBody(ReceiveTextActivity ctx, String fileName, String text, long textColor, p_2 composer, int $changed, int $default) {
        composer.V(106733838); /*startRestartGroup*/
        int _tmp_changed = $changed;
        // Each parameter owns a bit field in $changed: 0xE for fileName, 0x70 for text and 0x380
        // for textColor. When the caller left a field empty, the value is compared with the
        // previous pass and marked 4, 32 or 256 if changed, or 2, 16 or 128 if unchanged.
        if (($changed & 0xE) == 0) {
            _tmp_changed |= composer.g(fileName) ? 4 : 2;
        }
        if (($changed & 0x70) == 0) {
            _tmp_changed |= composer.g(text) ? 32 : 16;
        }
        int usesDefaultColor = $default & 4;
        if (usesDefaultColor != 0) {
            // A defaulted color sets 0x180; only its 0x80 bit falls inside the skip mask below, so
            // it counts as unchanged.
            _tmp_changed |= 0x180;
        } else if (($changed & 0x380) == 0) {
            _tmp_changed |= composer.f(textColor) ? 256 : 128;
        }
        // 0x2DB masks the three fields plus the low flag bits, and 146 is 2+16+128, all three
        // unchanged. The body is skipped only in that case, and only when composer.B() also
        // returns true.
        if ((_tmp_changed & 0x2DB) == 146 && composer.B()) {
            composer.P();
        } else {
            if (usesDefaultColor != 0) {
                textColor = StatusColors.TextPrimary;
            }

            w0.l_2 rowModifier = a_2.d(b_2.a, 0.0F, 4, 1);
            W.b_2 horizontalArrangement = h_2.f;
            composer.U(693286680);
            B_2 rowPolicy = E_2.a(horizontalArrangement, w0.a_2.U, composer);
            composer.U(-1323940314);
            int rowKey = composer.P_3;
            f0 rowLocals = composer.p();
            k_2 nodeConstructor = f_2.b;
            s0.a_2 rowContent = T_2.h(rowModifier);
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
            q_2.N(f_2.e, rowPolicy, composer);
            q_2.N(f_2.d, rowLocals, composer);
            Q0.e_2 setCompositeKey = f_2.f;
            if (composer.O || !Intrinsics.areEqual(composer.K(), rowKey)) {
                A.e_2.l(rowKey, composer, rowKey, setCompositeKey);
            }
            A.e_2.m(0, rowContent, new u0_2(composer), composer, 2058660585);
            E0_2.a(fileName, null, StatusColors.TextSecondary, c_2.z(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, _tmp_changed & 0xe | 0xd80, 0, 131058);
            // The text's change bits are shifted down by 3 into the first slot (0x20 becomes 0x4),
            // and the color bits 0x380 pass through unchanged, because text is the first argument
            // and textColor the third argument of this call.
            E0_2.a(text, null, textColor, c_2.z(14), null, c1.k_2.V, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, _tmp_changed >> 3 & 0xe | 0x30c00 | _tmp_changed & 0x380, 0, 131026);
            A.e_2.r(composer, false, true, false, false);
        }
        i0_2 scope = composer.v(); /*endRestartGroup*/
        if (scope != null) {
            // The restart lambda keeps every argument except the composer, including the raw
            // $changed and $default, so a recomposition repeats the same defaulting.
            scope.d = new LabelValueRowRestartLambda(ctx, fileName, text, textColor, $changed, $default, 2);
        }
    }
}
