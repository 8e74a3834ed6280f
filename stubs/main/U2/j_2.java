// Stand-in name for kotlin.jvm.internal.Lambda; it is that class.
package U2;

public abstract class j_2 extends kotlin.jvm.internal.Lambda {
    public j_2(int arity) {
        super(arity);
    }
}
