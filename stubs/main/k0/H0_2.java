// Stand-in for Compose's State.
package k0;

public interface H0_2 {
    Object getValue();
}
