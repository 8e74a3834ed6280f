// Stand-in for Compose's marker objects: instances serve as the Empty slot marker (k0.l_2.a) and W is the
// structural-equality mutation policy.
package k0;

public final class P_2 {
    public static final P_2 W = new P_2();
}
