// Stand-in for Compose's empty Modifier (the Modifier companion): b does nothing.
package w0;

public final class i implements l_2 {
    public static final i b = new i();

    @Override
    public l_2 d(l_2 other) {
        return other;
    }

    @Override
    public void applyTo(android.view.View view) {
    }
}
