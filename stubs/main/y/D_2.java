// Stand-in (compile only) for a Compose modifier node.
package y;

public class D_2 {
}
