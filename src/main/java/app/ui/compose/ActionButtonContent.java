/*
 * Supplies the content of twenty-five buttons through one Function3 class, and the integer variant
 * stored at construction picks which content is produced. The static initializer creates one
 * shared instance for each variant from 0 to 24, and each instance is handed to code that expects
 * a three-argument content lambda. On invoke, the switch on variant casts the receiver to F_2, the
 * second argument to the p_2 composer and the third to an int of flags. It then either calls
 * composer.P() when the skip test holds or emits a label through E0_2.a, which some variants
 * precede with an S_2.a call and a c_2.e call.
 */
package app.ui.compose;

import W.F_2;
import androidx.compose.foundation.layout.b_2;
import i0.E0_2;
import i0.S_2;
import k0.p_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import y.c_2;

/**
 * Extends Lambda so each instance reports its arity to the Kotlin runtime, and implements
 * Function3 so that receiver, composer and flags arrive as untyped Object arguments, which invoke
 * casts itself.
 */
public final class ActionButtonContent extends Lambda implements Function3 {
    /**
     * Each constant is created once in the static block and reused, so every caller that names the
     * same constant shares one instance instead of allocating a lambda per use.
     */
    public static final ActionButtonContent BackButton;
    public static final ActionButtonContent DeleteButton;
    public static final ActionButtonContent CancelButton;
    public static final ActionButtonContent DeleteRecordButton;
    public static final ActionButtonContent CancelRecordButton;
    public static final ActionButtonContent ResumeRestoreButton;
    public static final ActionButtonContent ExitSelectButton;
    public static final ActionButtonContent ClearAllButton;
    public static final ActionButtonContent DeleteItemButton;
    public static final ActionButtonContent CancelItemButton;
    public static final ActionButtonContent ClearListButton;
    public static final ActionButtonContent CancelListButton;
    public static final ActionButtonContent SaveAllButton;
    public static final ActionButtonContent ShareAllButton;
    public static final ActionButtonContent RescanButton;
    public static final ActionButtonContent SaveButton;
    public static final ActionButtonContent ShareButton;
    public static final ActionButtonContent ShareIconButton;
    public static final ActionButtonContent SaveToButton;
    public static final ActionButtonContent RescanTextButton;
    public static final ActionButtonContent CopyTextButton;
    public static final ActionButtonContent ShareFileButton;
    public static final ActionButtonContent SaveTxtButton;
    public static final ActionButtonContent RescanOutlinedButton;
    public static final ActionButtonContent BackOutlinedButton;
    /**
     * Selects the switch branch in invoke. Values 0 through 23 each have their own case, and any
     * other value, including 24, falls to the default branch.
     */
    public final int variant;

    static {
        // Every instance passes arity 3, which matches the three parameters of Function3. The
        // second argument is the variant, numbered in declaration order from 0 to 24, so inserting
        // a constant in the middle means renumbering the rest and moving the matching switch
        // cases.
        BackButton = new ActionButtonContent(3, 0);
        DeleteButton = new ActionButtonContent(3, 1);
        CancelButton = new ActionButtonContent(3, 2);
        DeleteRecordButton = new ActionButtonContent(3, 3);
        CancelRecordButton = new ActionButtonContent(3, 4);
        ResumeRestoreButton = new ActionButtonContent(3, 5);
        ExitSelectButton = new ActionButtonContent(3, 6);
        ClearAllButton = new ActionButtonContent(3, 7);
        DeleteItemButton = new ActionButtonContent(3, 8);
        CancelItemButton = new ActionButtonContent(3, 9);
        ClearListButton = new ActionButtonContent(3, 10);
        CancelListButton = new ActionButtonContent(3, 11);
        SaveAllButton = new ActionButtonContent(3, 12);
        ShareAllButton = new ActionButtonContent(3, 13);
        RescanButton = new ActionButtonContent(3, 14);
        SaveButton = new ActionButtonContent(3, 15);
        ShareButton = new ActionButtonContent(3, 16);
        ShareIconButton = new ActionButtonContent(3, 17);
        SaveToButton = new ActionButtonContent(3, 18);
        RescanTextButton = new ActionButtonContent(3, 19);
        CopyTextButton = new ActionButtonContent(3, 20);
        ShareFileButton = new ActionButtonContent(3, 21);
        SaveTxtButton = new ActionButtonContent(3, 22);
        RescanOutlinedButton = new ActionButtonContent(3, 23);
        BackOutlinedButton = new ActionButtonContent(3, 24);
    }

    /**
     * Keeps no state besides the variant, so two instances built with the same variant behave
     * identically.
     */
    public ActionButtonContent(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    // Each variant draws the content of one button; the content is skipped while its inputs are unchanged.
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        // Every branch casts its arguments to the same types, so an argument of the wrong type
        // throws ClassCastException before anything is emitted. Only the checkNotNullParameter
        // message differs: it names the receiver as TextButton, Button or OutlinedButton depending
        // on the variant.
        switch (this.variant) {
            case 0: {
                F_2 textButton = (F_2) receiver;
                p_2 composer = (p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(textButton, "$this$TextButton");
                // The mask 81 keeps bits 0, 4 and 6 of the flags, and the branch skips only when
                // bit 4 alone survives and composer.B() returns true. For example, changed = 16
                // with B() true calls P(), while changed = 17 masks to 17 and always emits the
                // content.
                if ((changed & 81) == 16 && composer.B()) {
                    composer.P();
                } else {
                    // Across this switch the two trailing ints follow which of the third and
                    // fourth E0_2.a arguments are non-zero: 6 and 131070 when neither is set, 390
                    // and 131066 with only the third, 3078 and 131062 with only the fourth, and
                    // 3462 and 131058 with both, as here with FileListColors.Primary and
                    // c_2.z(14).
                    E0_2.a("← 返回", null, FileListColors.Primary, c_2.z(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                F_2 textButton = (F_2) receiver;
                p_2 composer = (p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(textButton, "$this$TextButton");
                if ((changed & 81) == 16 && composer.B()) {
                    composer.P();
                } else {
                    // Only the third argument is set, to FileListColors.Success, while the fourth
                    // stays 0L, which gives the 390 and 131066 pair.
                    E0_2.a("删除", null, FileListColors.Success, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                F_2 textButton = (F_2) receiver;
                p_2 composer = (p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(textButton, "$this$TextButton");
                if ((changed & 81) == 16 && composer.B()) {
                    composer.P();
                } else {
                    // Both the third and fourth arguments are 0L, which gives the 6 and 131070
                    // pair.
                    E0_2.a("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Makes exactly the same call as variants 1 and 8, so editing the label in one of
            // these branches leaves the other two unchanged.
            case 3: {
                F_2 textButton = (F_2) receiver;
                p_2 composer = (p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(textButton, "$this$TextButton");
                if ((changed & 81) == 16 && composer.B()) {
                    composer.P();
                } else {
                    E0_2.a("删除", null, FileListColors.Success, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            // Makes exactly the same call as variants 2, 9 and 11.
            case 4: {
                F_2 textButton = (F_2) receiver;
                p_2 composer = (p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(textButton, "$this$TextButton");
                if ((changed & 81) == 16 && composer.B()) {
                    composer.P();
                } else {
                    E0_2.a("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Laid out like the delete variants, with the same 390 and 131066 pair, but colored
            // with FileListColors.Primary instead of Success.
            case 5: {
                F_2 textButton = (F_2) receiver;
                p_2 composer = (p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(textButton, "$this$TextButton");
                if ((changed & 81) == 16 && composer.B()) {
                    composer.P();
                } else {
                    E0_2.a("继续恢复", null, FileListColors.Primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            // The only TextButton variant that makes more than one call: an S_2.a call, then
            // c_2.e, then E0_2.a, run in that order.
            case 6: {
                F_2 textButton = (F_2) receiver;
                p_2 composer = (p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(textButton, "$this$TextButton");
                if ((changed & 81) == 16 && composer.B()) {
                    composer.P();
                } else {
                    // Read once, so the S_2.a call and the label below both receive the same color
                    // value.
                    long labelColor = FileListColors.TextSecondary;
                    // Passes a string as the second argument, whereas the S_2.a calls in variants
                    // 12, 17, 20 and 21 pass null there and a b_2.e result as the third argument.
                    // Those calls end with 432 and 8 instead of 3120 and 4.
                    S_2.a(B.e_2.v(), "退出选择", null, labelColor, composer, 3120, 4);
                    // Passes 4 to b_2.h, compared with 6 in variant 12 and 8 in variants 17, 20
                    // and 21.
                    c_2.e(composer, b_2.h(4));
                    E0_2.a("取消", null, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            // Same arguments as variant 0, including c_2.z(14) and the 3462 and 131058 pair, but
            // with the FileListColors.Success color.
            case 7: {
                F_2 textButton = (F_2) receiver;
                p_2 composer = (p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(textButton, "$this$TextButton");
                if ((changed & 81) == 16 && composer.B()) {
                    composer.P();
                } else {
                    E0_2.a("清空", null, FileListColors.Success, c_2.z(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
                }
                return Unit.INSTANCE;
            }
            // Makes exactly the same call as variants 1 and 3.
            case 8: {
                F_2 textButton = (F_2) receiver;
                p_2 composer = (p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(textButton, "$this$TextButton");
                if ((changed & 81) == 16 && composer.B()) {
                    composer.P();
                } else {
                    E0_2.a("删除", null, FileListColors.Success, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            // Makes exactly the same call as variants 2, 4 and 11.
            case 9: {
                F_2 textButton = (F_2) receiver;
                p_2 composer = (p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(textButton, "$this$TextButton");
                if ((changed & 81) == 16 && composer.B()) {
                    composer.P();
                } else {
                    E0_2.a("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Differs from variant 7 only in leaving the fourth argument at 0L, so it uses the 390
            // and 131066 pair instead of 3462 and 131058.
            case 10: {
                F_2 textButton = (F_2) receiver;
                p_2 composer = (p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(textButton, "$this$TextButton");
                if ((changed & 81) == 16 && composer.B()) {
                    composer.P();
                } else {
                    E0_2.a("清空", null, FileListColors.Success, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            // Makes exactly the same call as variants 2, 4 and 9.
            case 11: {
                F_2 textButton = (F_2) receiver;
                p_2 composer = (p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(textButton, "$this$TextButton");
                if ((changed & 81) == 16 && composer.B()) {
                    composer.P();
                } else {
                    E0_2.a("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // The Button variants from here on (12, 13, 17, 18, 20, 21 and 22) leave the color
            // argument at 0L and set only the c_2.z value, which gives the 3078 and 131062 pair.
            case 12: {
                F_2 button = (F_2) receiver;
                p_2 composer = (p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(button, "$this$Button");
                if ((changed & 81) == 16 && composer.B()) {
                    composer.P();
                } else {
                    // Uses 18 for b_2.e and 6 for the b_2.h call below, whereas the icon calls in
                    // variants 17, 20 and 21 use 20 and 8.
                    S_2.a(C.l_2.K(), null, b_2.e(w0.i.b, 18), 0L, composer, 432, 8);
                    c_2.e(composer, b_2.h(6));
                    E0_2.a("全部保存", null, 0L, c_2.z(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
                }
                return Unit.INSTANCE;
            }
            // Emits only the label, with no S_2.a call before it, unlike variant 12.
            case 13: {
                F_2 button = (F_2) receiver;
                p_2 composer = (p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(button, "$this$Button");
                if ((changed & 81) == 16 && composer.B()) {
                    composer.P();
                } else {
                    E0_2.a("分享全部", null, 0L, c_2.z(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
                }
                return Unit.INSTANCE;
            }
            // The OutlinedButton variants (14, 19, 23 and the default) set both color and c_2.z,
            // and each takes its color from a different holder: ReceiveBundleColors,
            // ReceiveDetailColors, StatusColors and AccentColors.
            case 14: {
                F_2 outlinedButton = (F_2) receiver;
                p_2 composer = (p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(outlinedButton, "$this$OutlinedButton");
                if ((changed & 81) == 16 && composer.B()) {
                    composer.P();
                } else {
                    E0_2.a("重新扫码", null, ReceiveBundleColors.Background, c_2.z(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
                }
                return Unit.INSTANCE;
            }
            // Variants 15 and 16 both use c_2.z(13) and differ only in label and color,
            // ReceiveBundleColors.Primary here and ReceiveBundleColors.Error in variant 16.
            case 15: {
                F_2 textButton = (F_2) receiver;
                p_2 composer = (p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(textButton, "$this$TextButton");
                if ((changed & 81) == 16 && composer.B()) {
                    composer.P();
                } else {
                    E0_2.a("保存", null, ReceiveBundleColors.Primary, c_2.z(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                F_2 textButton = (F_2) receiver;
                p_2 composer = (p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(textButton, "$this$TextButton");
                if ((changed & 81) == 16 && composer.B()) {
                    composer.P();
                } else {
                    E0_2.a("分享", null, ReceiveBundleColors.Error, c_2.z(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
                }
                return Unit.INSTANCE;
            }
            // Variant 21 makes identical calls. Both take the image from a.a_2.H() and use 20 for
            // b_2.e and 8 for b_2.h.
            case 17: {
                F_2 button = (F_2) receiver;
                p_2 composer = (p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(button, "$this$Button");
                if ((changed & 81) == 16 && composer.B()) {
                    composer.P();
                } else {
                    S_2.a(a.a_2.H(), null, b_2.e(w0.i.b, 20), 0L, composer, 432, 8);
                    c_2.e(composer, b_2.h(8));
                    E0_2.a("分享", null, 0L, c_2.z(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
                }
                return Unit.INSTANCE;
            }
            // Emits only the label, at c_2.z(16), with no S_2.a call.
            case 18: {
                F_2 button = (F_2) receiver;
                p_2 composer = (p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(button, "$this$Button");
                if ((changed & 81) == 16 && composer.B()) {
                    composer.P();
                } else {
                    E0_2.a("保存到…", null, 0L, c_2.z(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
                }
                return Unit.INSTANCE;
            }
            // Same label as variant 14, but with c_2.z(16) instead of 15 and the color taken from
            // ReceiveDetailColors.Background.
            case 19: {
                F_2 outlinedButton = (F_2) receiver;
                p_2 composer = (p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(outlinedButton, "$this$OutlinedButton");
                if ((changed & 81) == 16 && composer.B()) {
                    composer.P();
                } else {
                    E0_2.a("重新扫码", null, ReceiveDetailColors.Background, c_2.z(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
                }
                return Unit.INSTANCE;
            }
            // The only variant that builds data before emitting anything. It makes sure the shared
            // image vector exists, then calls S_2.a, c_2.e and E0_2.a in that order.
            case 20: {
                F_2 button = (F_2) receiver;
                p_2 composer = (p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(button, "$this$Button");
                if ((changed & 81) == 16 && composer.B()) {
                    composer.P();
                } else {
                    // The copy icon is built on first use and kept in the shared cache field.
                    G0.e_2 imageVector = C.l_2.b;
                    // C.l_2.b is reached through the class name, so it is shared by all instances.
                    // After the first build, every later call skips this block, and setting the
                    // field back to null makes the next call rebuild it.
                    if (imageVector == null) {
                        G0.d_2 builder = new G0.d_2("Filled.ContentCopy", false);
                        int fillType = G0.z_2.a;
                        C0.G_2 solidColor = new C0.G_2(C0.q_2.b);
                        A.j0_2 pathBuilder = new A.j0_2(1);
                        // The commands up to each a() call form one subpath, three in all,
                        // starting at (16, 1), (19, 5) and (19, 21). The coordinates are fixed
                        // floats that no input scales.
                        pathBuilder.j(16.0f, 1.0f);
                        pathBuilder.h(4.0f, 1.0f);
                        pathBuilder.d(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        pathBuilder.l(14.0f);
                        pathBuilder.g(2.0f);
                        pathBuilder.h(4.0f, 3.0f);
                        pathBuilder.g(12.0f);
                        pathBuilder.h(16.0f, 1.0f);
                        pathBuilder.a();
                        pathBuilder.j(19.0f, 5.0f);
                        pathBuilder.h(8.0f, 5.0f);
                        pathBuilder.d(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        pathBuilder.l(14.0f);
                        pathBuilder.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.g(11.0f);
                        pathBuilder.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.h(21.0f, 7.0f);
                        pathBuilder.d(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        pathBuilder.a();
                        pathBuilder.j(19.0f, 21.0f);
                        pathBuilder.h(8.0f, 21.0f);
                        pathBuilder.h(8.0f, 7.0f);
                        pathBuilder.g(11.0f);
                        pathBuilder.l(14.0f);
                        pathBuilder.a();
                        // Adds pathBuilder.S together with solidColor to the builder. This must
                        // come before builder.b() below, whose result is the vector that gets
                        // cached.
                        G0.d_2.a(builder, pathBuilder.S, solidColor);
                        imageVector = builder.b();
                        // Assigned only after b() returns, so an exception inside this block
                        // leaves the field null and the next call tries the build again.
                        C.l_2.b = imageVector;
                    }
                    // Receives either the cached vector or the one just built, with the same 432
                    // and 8 trailing values as the other Button icon calls.
                    S_2.a(imageVector, null, b_2.e(w0.i.b, 20), 0L, composer, 432, 8);
                    c_2.e(composer, b_2.h(8));
                    E0_2.a("复制文字", null, 0L, c_2.z(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
                }
                return Unit.INSTANCE;
            }
            // Makes exactly the same calls as variant 17.
            case 21: {
                F_2 button = (F_2) receiver;
                p_2 composer = (p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(button, "$this$Button");
                if ((changed & 81) == 16 && composer.B()) {
                    composer.P();
                } else {
                    S_2.a(a.a_2.H(), null, b_2.e(w0.i.b, 20), 0L, composer, 432, 8);
                    c_2.e(composer, b_2.h(8));
                    E0_2.a("分享", null, 0L, c_2.z(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
                }
                return Unit.INSTANCE;
            }
            // Emits only the label, at c_2.z(16), like variant 18.
            case 22: {
                F_2 button = (F_2) receiver;
                p_2 composer = (p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(button, "$this$Button");
                if ((changed & 81) == 16 && composer.B()) {
                    composer.P();
                } else {
                    E0_2.a("保存为 .txt", null, 0L, c_2.z(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
                }
                return Unit.INSTANCE;
            }
            // Same as variant 19 except that the color comes from StatusColors.Background.
            case 23: {
                F_2 outlinedButton = (F_2) receiver;
                p_2 composer = (p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(outlinedButton, "$this$OutlinedButton");
                if ((changed & 81) == 16 && composer.B()) {
                    composer.P();
                } else {
                    E0_2.a("重新扫码", null, StatusColors.Background, c_2.z(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
                }
                return Unit.INSTANCE;
            }
            // Reached by BackOutlinedButton (variant 24) and by any value outside 0 to 23, because
            // the constructor accepts any int.
            default: {
                F_2 outlinedButton = (F_2) receiver;
                p_2 composer = (p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(outlinedButton, "$this$OutlinedButton");
                if ((changed & 81) == 16 && composer.B()) {
                    composer.P();
                } else {
                    // Takes its color from AccentColors.backgroundColor, with c_2.z(16) and the
                    // 3462 and 131058 pair.
                    E0_2.a("返回", null, AccentColors.backgroundColor, c_2.z(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
