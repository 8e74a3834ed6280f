// Stand-in for Compose's Alignment.Horizontal: the gravity it gives a column's children.
package w0;

public final class b_2 {
    public final int gravity;

    public b_2(int gravity) {
        this.gravity = gravity;
    }
}
