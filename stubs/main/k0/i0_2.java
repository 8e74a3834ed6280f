// Stand-in for Compose's RecomposeScope: d is the restart lambda the app registers.
package k0;

public final class i0_2 {
    public kotlin.jvm.functions.Function2 d;
}
