// Stand-in (compile only) for a Compose semantics argument.
package n1;

public class k_2 {
}
