// Stand-in for Compose's Column, Row and Box as the Kotlin source calls them: the same group and node calls the
// decompiled screens make inline, for the app's screens that are written out anew.
package W;

public final class Layouts {
    private Layouts() {
    }

    private static void node(k0.p_2 composer, int key, O0.B_2 policy, w0.l_2 modifier, Runnable content) {
        composer.U(key);
        composer.U(-1323940314);
        composer.X();
        composer.o(Q0.f_2.b);
        k0.q_2.N(Q0.f_2.e, policy, composer);
        A.e_2.m(0, O0.T_2.h(modifier), new k0.u0_2(composer), composer, 2058660585);
        content.run();
        A.e_2.r(composer, false, true, false, false);
    }

    public static void column(k0.p_2 composer, w0.l_2 modifier, b_2 arrangement, w0.b_2 alignment, Runnable content) {
        node(composer, -483455358, r_2.a(arrangement, alignment, composer), modifier, content);
    }

    public static void row(k0.p_2 composer, w0.l_2 modifier, b_2 arrangement, w0.c_2 alignment, Runnable content) {
        node(composer, 693286680, E_2.a(arrangement, alignment, composer), modifier, content);
    }

    public static void box(k0.p_2 composer, w0.l_2 modifier, w0.d_2 alignment, Runnable content) {
        node(composer, 733328855, l_2.b(alignment, false, composer), modifier, content);
    }
}
