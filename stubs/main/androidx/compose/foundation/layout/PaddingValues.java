// Stand-in for Compose's PaddingValues (the same padding on every side).
package androidx.compose.foundation.layout;

public final class PaddingValues {
    public final float all;

    public PaddingValues(float all) {
        this.all = all;
    }
}
