// Stand-in for Compose's Shape.
package B2;

public interface e_2 {
}
