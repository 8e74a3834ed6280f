package app.ui.compose;

/**
 * Button whose click clears the captured state flag and runs {@code onClick};
 * {@code kind} selects the group key and the button content.
 */
public final class SettingsButtonsContent extends U2.j_2 implements T2.e_2 {

    public final int kind;
    public final T2.a_2 onClick;
    public final k0.U_2 state;

    public SettingsButtonsContent(T2.a_2 onClick, k0.U_2 state, int kind) {
        super(2);
        this.kind = kind;
        this.onClick = onClick;
        this.state = state;
    }

    @Override
    public final Object e(Object $composer, Object $changed) {
        k0.U_2 state = this.state;
        switch (this.kind) {
            case 0: {
                k0.p_2 composer = (k0.p_2) $composer;
                // Both kinds skip when the mask reports no change and the composer allows
                // skipping.
                if ((((Number) $changed).intValue() & 0xb) == 2 && composer.B()) {
                    composer.P();
                    return H2.k_2.a;
                }

                composer.U(-1242388539);
                T2.a_2 onClick = this.onClick;
                // The cancel action is rebuilt only when onClick changes, so each kind keeps a
                // stable lambda tied to the captured state.
                boolean onCancelChanged = composer.g(onClick);
                Object onCancelValue = composer.K();
                if (onCancelChanged || onCancelValue == k0.l_2.a) {
                    // Kind 0 and the default kind differ only in group key, action kind and
                    // content key, and both clear the flag before onClick.
                    onCancelValue = new FileListDismissAction(onClick, state, 0);
                    composer.g0(onCancelValue);
                }
                T2.a_2 onCancel = (T2.a_2) onCancelValue;
                composer.t(false);

                i0.H_2.h(onCancel, null, false, null, null, null, null, null, null, ScanStateKeys.sessionKeyO, composer,
                        805306368, 510);

                return H2.k_2.a;
            }
            default: {
                k0.p_2 composer = (k0.p_2) $composer;
                if ((((Number) $changed).intValue() & 0xb) == 2 && composer.B()) {
                    composer.P();
                    return H2.k_2.a;
                }

                composer.U(391860963);
                T2.a_2 onClick = this.onClick;
                boolean onCancelChanged = composer.g(onClick);
                Object onCancelValue = composer.K();
                if (onCancelChanged || onCancelValue == k0.l_2.a) {
                    onCancelValue = new FileListDismissAction(onClick, state, 1);
                    composer.g0(onCancelValue);
                }
                T2.a_2 onCancel = (T2.a_2) onCancelValue;
                composer.t(false);

                i0.H_2.h(onCancel, null, false, null, null, null, null, null, null, ScanStateKeys.sessionKeyL, composer,
                        805306368, 510);

                return H2.k_2.a;
            }
        }
    }
}
