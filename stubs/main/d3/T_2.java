// Stand-in (compile only) for kotlinx.coroutines' completion handler wrapper.
package d3;

public final class T_2 {
    public final Object handler;

    public T_2(Object handler) {
        this.handler = handler;
    }
}
