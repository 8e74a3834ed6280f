// Stand-in (compile only) for Compose's snapshot observer scope map.
package u0;

public abstract class u_2 {
    public Object b;
    public P.o_2 c;
    public int d;
    public P.o_2 f;

    public abstract void d(Object value, int token, Object scope, P.o_2 values);
}
