// Stand-in for Compose's SkippableUpdater around the composer.
package k0;

public final class u0_2 {
    public final p_2 composer;

    public u0_2(p_2 composer) {
        this.composer = composer;
    }
}
