// Stand-in for the icon accessors under one obfuscated name: a and c cache the Message and Settings icons,
// x() is the delete icon.
package W2;

public final class a_2 {
    public static G0.e_2 a;
    public static G0.e_2 c;
    private static G0.e_2 delete;

    private a_2() {
    }

    public static G0.e_2 x() {
        if (delete == null) {
            delete = new G0.e_2("Filled.Delete");
        }
        return delete;
    }
}
