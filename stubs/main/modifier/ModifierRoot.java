// Readable name of the empty Compose Modifier (w0.i.b).
package modifier;

public final class ModifierRoot {
    public static final w0.i EMPTY = w0.i.b;

    private ModifierRoot() {
    }
}
