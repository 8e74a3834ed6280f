// Stand-in for Compose's snapshot mutable state: a write of a different value recomposes every live screen.
package k0;

public final class c0_2 implements U_2 {
    private volatile Object value;

    public c0_2(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        if (!java.util.Objects.equals(this.value, value)) {
            this.value = value;
            p_2.invalidateAll();
        }
    }
}
