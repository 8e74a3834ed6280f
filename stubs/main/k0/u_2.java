// Stand-in (compile only) for Compose's composition whose y() records a read.
package k0;

public interface u_2 {
    void y(Object value);
}
