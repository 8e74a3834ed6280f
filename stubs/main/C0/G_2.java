// Stand-in for Compose's SolidColor brush.
package C0;

public final class G_2 {
    public final long color;

    public G_2(long color) {
        this.color = color;
    }
}
