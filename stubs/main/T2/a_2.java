// Stand-in name for kotlin.jvm.functions.Function0; implementers override a() or invoke().
package T2;

public interface a_2 extends kotlin.jvm.functions.Function0 {
    default Object a() {
        return invoke();
    }

    @Override
    default Object invoke() {
        return a();
    }
}
