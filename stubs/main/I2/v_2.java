// Stand-in name for kotlin.collections.MapsKt.mapCapacity; hands on to kotlin-stdlib.
package I2;

public final class v_2 {
    private v_2() {
    }

    public static int O(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
