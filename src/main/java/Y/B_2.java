package Y;

/**
 * A row's checkbox in select mode: kind 3 (bundle) and kind 4 (file) run the row's click action, which toggles it.
 */
public final class B_2 extends U2.j_2 implements T2.c_2 {
    public final T2.a_2 onClick;
    public final int kind;

    public B_2(T2.a_2 onClick, int kind) {
        super(1);
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object checked) {
        this.onClick.a();
        return H2.k_2.a;
    }
}
