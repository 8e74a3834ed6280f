// Readable name of the Compose icon accessors (W2.a_2.x is the same delete icon).
package icons;

public final class IconSet {
    private IconSet() {
    }

    public static G0.e_2 deleteIcon() {
        return W2.a_2.x();
    }
}
