// Stand-in for Compose's BoxWithConstraints: a box whose content gets the constraints scope.
package androidx.compose.foundation.layout;

public final class BoxWithConstraintsKt {
    private BoxWithConstraintsKt() {
    }

    public static void BoxWithConstraints(w0.l_2 modifier, kotlin.jvm.functions.Function3 content, k0.p_2 composer) {
        // This scope carries no constraints, unlike Compose, which passes the measured ones.
        W.Layouts.box(composer, modifier, w0.a_2.T, () -> content.invoke(W.q_2.INSTANCE, composer, 0));
    }
}
