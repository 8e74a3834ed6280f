// Stand-in name for kotlin.jvm.functions.Function2, whose invoke is e().
package T2;

public interface e_2 extends kotlin.jvm.functions.Function2 {
    Object e(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return e(p1, p2);
    }
}
