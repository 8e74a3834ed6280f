// Readable name of the Compose Composer (k0.p_2 is the same composer): the two calls the app makes under this name.
package composer;

public abstract class ComposeContext {
    public abstract boolean isSkipping();

    public abstract void skipToGroupEnd();
}
