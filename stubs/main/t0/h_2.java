// Stand-in (compile only) for Compose's saveable state registry: c is its canBeSaved predicate.
package t0;

public class h_2 {
    public k_2 c;
}
