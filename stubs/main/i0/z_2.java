// Stand-in for Material's CheckboxColors.
package i0;

public final class z_2 {
    public final long checkedColor;
    public final long uncheckedColor;

    public z_2(long checkedColor, long uncheckedColor) {
        this.checkedColor = checkedColor;
        this.uncheckedColor = uncheckedColor;
    }
}
