// Stand-in (compile only) for a Compose saver predicate.
package t0;

public interface k_2 {
    Object b(Object value);
}
