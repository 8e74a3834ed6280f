/*
 * Draws the inside of a card for one BundleRow as a row. The row holds a leading control chosen by
 * selectionMode, a column with the title and a summary line, and a trailing button outside
 * selection mode. The row and the column are emitted by the same sequence: measure policy, locals,
 * node creation or reuse, key hash, then content. Both share nodeFactory, the setters and the
 * applier check. The checkbox callback is rebuilt when onClick changes, while the dismiss action
 * is built once and only acts on dismissedState.
 */
package app.ui.compose;

import com.melroro.app.ui.ScanActivity;

import i0.E0_2;

import k0.u0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Card body for a bundle row: a selection checkbox in selection mode or a folder icon
 * otherwise, the bundle title and summary line, and a dismiss button outside selection mode.
 */
public final class FileSummaryCard extends Lambda implements Function3 {

    public final boolean selectionMode;
    public final boolean selected;
    public final Function0 onClick;
    public final BundleRow state;
    public final String subtitle;
    /**
     * The flag that the trailing button's FlagSetter acts on.
     */
    public final k0.U_2 dismissedState;

    public FileSummaryCard(boolean selectionMode, boolean selected, SetPathAction onClick, BundleRow state,
            String subtitle, k0.U_2 dismissedState) {
        super(3);
        this.selectionMode = selectionMode;
        this.selected = selected;
        this.onClick = onClick;
        this.state = state;
        this.subtitle = subtitle;
        this.dismissedState = dismissedState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        W.s_2 $this$bundleContent = (W.s_2) p1;
        k0.p_2 composer = (k0.p_2) p2;
        int $changed = ((Number) p3).intValue();
        // The receiver must be non-null; the error message names it $this$Card.
        Intrinsics.checkNotNullParameter($this$bundleContent, "$this$Card");
        // For $changed = 0x10 the mask 0x51 gives 16, and with B() true only P() runs. For 0x11
        // the mask gives 17 and the card is drawn.
        if (($changed & 0x51) == 16 && composer.B()) {
            composer.P();
        } else {
            w0.i companion = w0.i.b;
            w0.l_2 cardContent = androidx.compose.foundation.layout.a_2.c(companion, 16);
            w0.c_2 verticalAlignment = w0.a_2.V;
            composer.U(693286680);
            O0.B_2 rowMeasurePolicy = W.E_2.a(W.h_2.a, verticalAlignment, composer);
            composer.U(-1323940314);
            int compoundKeyHash = composer.P_3;
            k0.f0 rowLocals = composer.p();
            Q0.g_2.G.getClass();
            Q0.k_2 nodeFactory = Q0.f_2.b;
            s0.a_2 rowContent = O0.T_2.h(cardContent);
            // Computed once and reused for the column below. When a_3 is not a k0.d_2, k0.q_2.B()
            // is called and then throw null, so no node is created.
            boolean hasApplier = composer.a_3 instanceof k0.d_2;
            if (!hasApplier) {
                k0.q_2.B();
                throw null;
            }
            composer.X();
            // When O is true a node is created from nodeFactory; otherwise j0 is called instead.
            if (composer.O) {
                composer.o(nodeFactory);
            } else {
                composer.j0();
            }
            Q0.e_2 setMeasurePolicy = Q0.f_2.e;
            k0.q_2.N(setMeasurePolicy, rowMeasurePolicy, composer);
            Q0.e_2 setLocals = Q0.f_2.d;
            k0.q_2.N(setLocals, rowLocals, composer);
            Q0.e_2 setKeyHash = Q0.f_2.f;
            // The key hash is written only on the creating pass or when the stored value differs
            // from compoundKeyHash.
            if (composer.O || !Intrinsics.areEqual(composer.K(), compoundKeyHash)) {
                A.e_2.l(compoundKeyHash, composer, compoundKeyHash, setKeyHash);
            }
            A.e_2.m(0, rowContent, new u0_2(composer), composer, 2058660585);
            k0.P_2 emptySlot = k0.l_2.a;
            boolean selectionMode = this.selectionMode;
            if (selectionMode) {
                composer.U(1717772706);
                i0.z_2 checkboxColors = i0.H_2.j(FileListColors.Primary, FileListColors.Surface, composer);
                w0.l_2 checkboxModifier = androidx.compose.foundation.layout.b_2.e(companion, 24);
                composer.U(1440888742);
                Function0 onClick = this.onClick;
                boolean onClickChanged = composer.g(onClick);
                Object cached = composer.K();
                // A new RowCheckboxCallback is built when g reports that onClick changed or the
                // slot is empty, so a different onClick replaces the stored callback.
                if (onClickChanged || cached == emptySlot) {
                    cached = new RowCheckboxCallback(onClick, 3);
                    composer.g0(cached);
                }
                Function1 onCheckedChange = (Function1) cached;
                composer.t(false);
                i0.C_2.a(selected, onCheckedChange, checkboxModifier, false, checkboxColors, null, composer, 384);
                // Both branches end with the same y.c_2.e call with 12, after a leading element
                // sized 24 for the checkbox or 32 for the icon.
                y.c_2.e(composer, androidx.compose.foundation.layout.b_2.h(12));
                composer.t(false);
            } else {
                composer.U(1718160330);
                G0.e_2 folderIcon = y.c_2.w();
                long iconTint = FileListColors.Primary;
                i0.S_2.a(folderIcon, null, androidx.compose.foundation.layout.b_2.e(companion, 32), iconTint, composer,
                        3504, 0);
                y.c_2.e(composer, androidx.compose.foundation.layout.b_2.h(12));
                composer.t(false);
            }

            w0.l_2 rowModifier = W.F_2.a();
            composer.U(-483455358);
            O0.B_2 columnMeasurePolicy = W.r_2.a(W.h_2.c, w0.a_2.W, composer);
            composer.U(-1323940314);
            int columnKeyHash = composer.P_3;
            k0.f0 columnLocals = composer.p();
            s0.a_2 columnContent = O0.T_2.h(rowModifier);
            if (!hasApplier) {
                k0.q_2.B();
                throw null;
            }
            composer.X();
            if (composer.O) {
                composer.o(nodeFactory);
            } else {
                composer.j0();
            }
            k0.q_2.N(setMeasurePolicy, columnMeasurePolicy, composer);
            k0.q_2.N(setLocals, columnLocals, composer);
            if (composer.O || !Intrinsics.areEqual(composer.K(), columnKeyHash)) {
                A.e_2.l(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            A.e_2.m(0, columnContent, new u0_2(composer), composer, 2058660585);

            BundleRow treeNode = state;
            E0_2.a(treeNode.title, null, FileListColors.TextPrimary, y.c_2.z(15), null, c1.k_2.V, null, 0L, null, null,
                    0L, 0, false, 1, 0, null, null, composer, 200064, 3072, 122834);
            int fileCount = treeNode.members.size();
            int stability = ScanActivity.STABILITY;
            // Joins the member count, the total size formatted by C.l_2.A and subtitle. For 3
            // members the text starts with "3 个文件 · ", followed by the size text, " · " and
            // subtitle.
            E0_2.a(fileCount + " 个文件 · " + C.l_2.A(treeNode.totalSize) + " · " + subtitle, null,
                    FileListColors.TextSecondary, y.c_2.z(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3456, 0, 131058);
            A.e_2.r(composer, false, true, false, false);

            composer.U(1440917819);
            if (!selectionMode) {
                composer.U(1440919662);
                Object cachedDismiss = composer.K();
                if (cachedDismiss == emptySlot) {
                    // FlagSetter kind 0 is built only when the slot holds the sentinel; no input
                    // is compared, since the action needs only dismissedState.
                    cachedDismiss = new FlagSetter(dismissedState, 0);
                    composer.g0(cachedDismiss);
                }
                Function0 dismissAction = (Function0) cachedDismiss;
                composer.t(false);
                i0.H_2.e(dismissAction, null, false, null, null, ScanStateKeys.sessionKeyN, composer, 196614, 30);
            }
            A.e_2.r(composer, false, false, true, false);
            composer.t(false);
        }
        return Unit.INSTANCE;
    }
}
