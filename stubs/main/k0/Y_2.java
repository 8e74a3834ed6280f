// Stand-in for Compose's MutableFloatState: h sets the value.
package k0;

public final class Y_2 {
    private volatile float value;

    public Y_2(float value) {
        this.value = value;
    }

    public float getFloatValue() {
        return value;
    }

    public void h(float value) {
        if (this.value != value) {
            this.value = value;
            p_2.invalidateAll();
        }
    }
}
