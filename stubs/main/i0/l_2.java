// Stand-in for Material's ButtonColors / CardColors: the container colour.
package i0;

public final class l_2 {
    public final long containerColor;

    public l_2(long containerColor) {
        this.containerColor = containerColor;
    }
}
