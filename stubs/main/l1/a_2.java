// Stand-in for Compose's clip modifier; views are not clipped, so it changes nothing.
package l1;

public final class a_2 {
    private a_2() {
    }

    public static w0.l_2 e(w0.l_2 modifier, B2.e_2 shape) {
        return modifier;
    }
}
