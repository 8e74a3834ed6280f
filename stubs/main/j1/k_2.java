// Stand-in (compile only) for a Compose input argument.
package j1;

public class k_2 {
}
