// Stand-in for Composer.Companion: a is the Empty marker a fresh slot returns.
package k0;

public final class l_2 {
    public static final P_2 a = new P_2();
}
