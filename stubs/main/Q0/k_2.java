// Stand-in for Compose's layout-node constructor.
package Q0;

public final class k_2 {
}
