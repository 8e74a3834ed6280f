/*
 * Three-argument Compose content for a list card, laid out as a horizontal row with a leading
 * control, a weighted column of text and an optional trailing menu button. In selection mode the
 * leading control is a checkbox whose change callback wraps openAction. Otherwise it is a message
 * or document icon, built once and then kept in a static field. The column shows the title, a
 * preview line for text entries, and a size line joined with detail. Callbacks are stored in
 * composer slots and rebuilt only when the slot holds the sentinel or, for the checkbox, when
 * openAction changes.
 */
package app.ui.compose;

import com.melroro.app.scan.ContentStore;

import i0.E0_2;

import k0.u0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Card content for a file entry: checkbox or type icon, name, text preview, size line and menu button. */
public final class EntryCardContent extends Lambda implements Function3 {
    /**
     * When true, the card shows a checkbox and no menu button; when false, it shows the type icon
     * and the menu button.
     */
    public final boolean selectionMode;
    /**
     * Checked state passed to the checkbox; it is not read outside selection mode.
     */
    public final boolean selected;
    /**
     * Wrapped in RowCheckboxCallback as the checkbox's change callback, and also the value whose
     * change forces that cached callback to be rebuilt.
     */
    public final Function0 openAction;
    /**
     * Chooses the message icon over the document icon and allows the preview line.
     */
    public final boolean isText;
    public final String title;
    /**
     * Only its preview string is read, and only for text entries.
     */
    public final FileRow row;
    public final ContentStore.Entry entry;
    /**
     * Appended after the formatted size, separated by " · ".
     */
    public final String detail;
    /**
     * Handed to FlagSetter with code 3 to build the menu button's callback.
     */
    public final k0.U_2 menuState;

    /**
     * Takes openAction as an OpenEntryAction but stores it as a plain Function0; super(3) records
     * the arity of invoke.
     */
    public EntryCardContent(boolean selectionMode, boolean selected, OpenEntryAction openAction, boolean isText, String title,
        FileRow row, ContentStore.Entry entry, String detail, k0.U_2 menuState) {
        super(3);
        this.selectionMode = selectionMode;
        this.selected = selected;
        this.openAction = openAction;
        this.isText = isText;
        this.title = title;
        this.row = row;
        this.entry = entry;
        this.detail = detail;
        this.menuState = menuState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        W.s_2 scope = (W.s_2) obj;
        k0.p_2 composer = (k0.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        // Throws if the receiver scope is null, before anything is emitted.
        Intrinsics.checkNotNullParameter(scope, "$this$Card");
        // Only when the flags masked with 81 equal exactly 16 and composer.B() is true does the
        // card call composer.P() and emit nothing else; every other combination builds the full
        // card.
        if ((intValue & 81) == 16 && composer.B()) {
            composer.P();
        } else {
            w0.i base = w0.i.b;
            // The row's modifier is built from base with the value 16; the column later gets its
            // own modifier from W.F_2.a().
            w0.l_2 padding = androidx.compose.foundation.layout.a_2.c(base, 16);
            // inlined Row layout:
            w0.c_2 alignment = w0.a_2.V;
            composer.U(693286680);
            O0.B_2 rowPolicy = W.E_2.a(W.h_2.a, alignment, composer);
            composer.U(-1323940314);
            // Captured before the node setup and compared with the slot value below to decide
            // whether A.e_2.l must run.
            int hashCode = composer.P_3;
            k0.f0 locals = composer.p();
            Q0.g_2.G.getClass();
            Q0.k_2 constructor = Q0.f_2.b;
            s0.a_2 skippable = O0.T_2.h(padding);
            // If composer.a_3 is not a k0.d_2, k0.q_2.B() is called and, should it return, throw
            // null raises a NullPointerException, so the layout code never continues with another
            // type.
            if (!(composer.a_3 instanceof k0.d_2)) {
                k0.q_2.B();
                throw null;
            }
            composer.X();
            if (composer.O) {
                composer.o(constructor);
            } else {
                composer.j0();
            }
            k0.q_2.N(Q0.f_2.e, rowPolicy, composer);
            k0.q_2.N(Q0.f_2.d, locals, composer);
            Q0.e_2 setHash = Q0.f_2.f;
            // The hash is written only when composer.O is set or the stored value differs; for
            // example, a stored 42 against a current 42 skips A.e_2.l.
            if (composer.O || !Intrinsics.areEqual(composer.K(), Integer.valueOf(hashCode))) {
                A.e_2.l(hashCode, composer, hashCode, setHash);
            }
            A.e_2.m(0, skippable, new u0_2(composer), composer, 2058660585);

            // Sentinel compared against slot contents to tell an empty slot from a stored
            // callback.
            k0.P_2 empty = k0.l_2.a;
            if (this.selectionMode) {
                // The U call opening this branch is matched by the composer.t(false) at its end,
                // and the icon branch keeps the same pairing, so either path leaves the nesting
                // balanced.
                composer.U(1812436004);
                i0.z_2 checkboxColors = i0.H_2.j(FileListColors.Primary, FileListColors.Surface, composer);
                composer.U(612658404);
                // A new RowCheckboxCallback with code 4 replaces the cached one only if composer.g
                // reports openAction as changed or the slot holds the sentinel; otherwise the
                // stored instance is reused.
                boolean invalid = composer.g(this.openAction);
                Object cached = composer.K();
                if (invalid || cached == empty) {
                    cached = new RowCheckboxCallback(this.openAction, 4);
                    composer.g0(cached);
                }
                composer.t(false);
                // The checkbox's modifier comes from base and 24, and the spacer after it from 12,
                // the same spacer value used after the icon.
                i0.C_2.a(this.selected, (Function1) cached, androidx.compose.foundation.layout.b_2.e(base, 24), false, checkboxColors, null, composer, 384);
                y.c_2.e(composer, androidx.compose.foundation.layout.b_2.h(12));
                composer.t(false);
            } else {
                composer.U(1812827534);
                G0.e_2 icon;
                if (this.isText) {
                    icon = W2.a_2.a;
                    // Built only while the static field is null; the result is stored in W2.a_2.a,
                    // so later cards reuse the same vector instead of replaying the path commands.
                    if (icon == null) {
                        G0.d_2 builder = new G0.d_2("AutoMirrored.Filled.Message", true);
                        int defaultFillType = G0.z_2.a;
                        C0.G_2 fill = new C0.G_2(C0.q_2.b);
                        A.j0_2 path = new A.j0_2(1);
                        path.j(20.0f, 2.0f);
                        path.h(4.0f, 2.0f);
                        path.d(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                        path.h(2.0f, 22.0f);
                        path.i(4.0f, -4.0f);
                        path.g(14.0f);
                        path.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.h(22.0f, 4.0f);
                        path.d(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        path.a();
                        path.j(18.0f, 14.0f);
                        path.h(6.0f, 14.0f);
                        path.l(-2.0f);
                        path.g(12.0f);
                        path.l(2.0f);
                        path.a();
                        path.j(18.0f, 11.0f);
                        path.h(6.0f, 11.0f);
                        path.h(6.0f, 9.0f);
                        path.g(12.0f);
                        path.l(2.0f);
                        path.a();
                        path.j(18.0f, 8.0f);
                        path.h(6.0f, 8.0f);
                        path.h(6.0f, 6.0f);
                        path.g(12.0f);
                        path.l(2.0f);
                        path.a();
                        G0.d_2.a(builder, path.S, fill);
                        icon = builder.b();
                        W2.a_2.a = icon;
                    }
                } else {
                    // Same build-once pattern as the message icon, cached in a.a_2.c.
                    icon = a.a_2.c;
                    if (icon == null) {
                        G0.d_2 builder = new G0.d_2("Filled.Description", false);
                        int defaultFillType = G0.z_2.a;
                        C0.G_2 fill = new C0.G_2(C0.q_2.b);
                        A.j0_2 path = new A.j0_2(1);
                        path.j(14.0f, 2.0f);
                        path.h(6.0f, 2.0f);
                        path.d(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                        path.h(4.0f, 20.0f);
                        path.d(0.0f, 1.1f, 0.89f, 2.0f, 1.99f, 2.0f);
                        path.h(18.0f, 22.0f);
                        path.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.h(20.0f, 8.0f);
                        path.i(-6.0f, -6.0f);
                        path.a();
                        path.j(16.0f, 18.0f);
                        path.h(8.0f, 18.0f);
                        path.l(-2.0f);
                        path.g(8.0f);
                        path.l(2.0f);
                        path.a();
                        path.j(16.0f, 14.0f);
                        path.h(8.0f, 14.0f);
                        path.l(-2.0f);
                        path.g(8.0f);
                        path.l(2.0f);
                        path.a();
                        path.j(13.0f, 9.0f);
                        path.h(13.0f, 3.5f);
                        path.h(18.5f, 9.0f);
                        path.h(13.0f, 9.0f);
                        path.a();
                        G0.d_2.a(builder, path.S, fill);
                        icon = builder.b();
                        a.a_2.c = icon;
                    }
                }
                long tint = FileListColors.Primary;
                // The icon is tinted FileListColors.Primary and its modifier is built from base
                // and 32.
                i0.S_2.a(icon, null, androidx.compose.foundation.layout.b_2.e(base, 32), tint, composer, 3504, 0);
                y.c_2.e(composer, androidx.compose.foundation.layout.b_2.h(12));
                composer.t(false);
            }
            // The column repeats the row's setup sequence, reusing the same constructor and
            // setHash, with W.F_2.a() as its modifier.
            w0.l_2 weight = W.F_2.a();
            composer.U(-483455358);
            O0.B_2 columnPolicy = W.r_2.a(W.h_2.c, w0.a_2.W, composer);
            composer.U(-1323940314);
            int hashCode2 = composer.P_3;
            k0.f0 locals2 = composer.p();
            s0.a_2 skippable2 = O0.T_2.h(weight);
            if (!(composer.a_3 instanceof k0.d_2)) {
                k0.q_2.B();
                throw null;
            }
            composer.X();
            if (composer.O) {
                composer.o(constructor);
            } else {
                composer.j0();
            }
            k0.q_2.N(Q0.f_2.e, columnPolicy, composer);
            k0.q_2.N(Q0.f_2.d, locals2, composer);
            if (composer.O || !Intrinsics.areEqual(composer.K(), Integer.valueOf(hashCode2))) {
                A.e_2.l(hashCode2, composer, hashCode2, setHash);
            }
            A.e_2.m(0, skippable2, new u0_2(composer), composer, 2058660585);
            E0_2.a(this.title, null, FileListColors.TextPrimary, y.c_2.z(15), null, c1.k_2.V, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 200064, 3072, 122834);
            composer.U(-836843245);
            // The preview line appears only for text entries with a non-empty preview; an empty
            // string leaves just the title and size lines.
            if (this.isText && this.row.preview.length() > 0) {
                E0_2.a(this.row.preview, null, FileListColors.TextSecondary, y.c_2.z(12), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3456, 3120, 120818);
            }
            composer.t(false);
            // C.l_2.A formats entry.getSize() and detail follows after " · ", so a detail of "x"
            // yields the formatted size followed by " · x".
            E0_2.a(C.l_2.A(this.entry.getSize()) + " · " + this.detail, null, FileListColors.TextSecondary, y.c_2.z(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            A.e_2.r(composer, false, true, false, false);
            composer.U(612697081);
            // The menu button and its callback are created only outside selection mode.
            if (!this.selectionMode) {
                composer.U(612698924);
                Object cached = composer.K();
                // This slot is keyed only on the sentinel: once a FlagSetter is stored it stays,
                // even if a different menuState is passed on a later call.
                if (cached == empty) {
                    cached = new FlagSetter(this.menuState, 3);
                    composer.g0(cached);
                }
                Function0 onMenu = (Function0) cached;
                composer.t(false);
                i0.H_2.e(onMenu, null, false, null, null, ScanStateKeys.sessionKeyK, composer, 196614, 30);
            }
            A.e_2.r(composer, false, false, true, false);
            composer.t(false);
        }
        return Unit.INSTANCE;
    }
}
