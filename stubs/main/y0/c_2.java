// Stand-in (compile only) for a Compose node visitor whose z0() visits a node.
package y0;

public interface c_2 {
    void z0(y.D_2 node);
}
