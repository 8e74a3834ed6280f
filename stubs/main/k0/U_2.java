// Stand-in for Compose's MutableState.
package k0;

public interface U_2 extends H0_2 {
    void setValue(Object value);
}
