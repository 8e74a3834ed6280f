// Stand-in (compile only) for Compose's Recomposer: the fields its shutdown path touches.
package k0;

public final class p0_2 {
    public static g3.L_2 v;
    public final Object b = new Object();
    public d3.X_2 c;
    public Throwable d;
    public Object o;
    public g3.L_2 r;
}
