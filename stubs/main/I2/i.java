// Stand-in for kotlin.collections.ArrayDeque (j() is removeFirst).
package I2;

public final class i extends java.util.ArrayDeque<Object> {
    public Object j() {
        return removeFirst();
    }
}
