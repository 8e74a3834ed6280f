// Stand-in for Compose's CompositionLocalMap; the stand-in has no locals.
package k0;

public final class f0 {
    public static final f0 EMPTY = new f0();
}
