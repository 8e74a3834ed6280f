// Stand-in for Compose helpers under one obfuscated name: sp units, Spacer, listOf, Size, and two icons.
package y;

public final class c_2 {
    private static G0.e_2 folder;
    private static G0.e_2 check;

    private c_2() {
    }

    /** sp: the unit type 1 in the high bits, the float value in the low ones. */
    public static long z(int sp) {
        return (1L << 32) | (Float.floatToIntBits(sp) & 0xFFFFFFFFL);
    }

    /** Spacer: as large as its modifier makes it, else nothing (a View would take all the room it is offered). */
    public static void e(k0.p_2 composer, w0.l_2 modifier) {
        android.view.View spacer = new android.view.View(composer.activity);
        composer.add(spacer);
        android.view.ViewGroup.LayoutParams params = w0.l_2.params(spacer);
        params.width = params.height = 0;
        modifier.applyTo(spacer);
    }

    public static java.util.List E(Object item) {
        return java.util.Collections.singletonList(item);
    }

    /** Size(width, height) packed as two floats. */
    public static long d(float width, float height) {
        return ((long) Float.floatToIntBits(width) << 32) | (Float.floatToIntBits(height) & 0xFFFFFFFFL);
    }

    public static G0.e_2 w() {
        if (folder == null) {
            folder = new G0.e_2("Filled.Folder");
        }
        return folder;
    }

    public static G0.e_2 s() {
        if (check == null) {
            check = new G0.e_2("Filled.CheckCircle");
        }
        return check;
    }
}
