// Stand-in (compile only) for kotlinx.coroutines' MutableStateFlow: h() is compareAndSet.
package g3;

public interface L_2 {
    boolean h(Object expect, Object update);
}
