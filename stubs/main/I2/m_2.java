// Stand-in name for kotlin.collections.CollectionsKt.collectionSizeOrDefault; hands on to kotlin-stdlib.
package I2;

public final class m_2 {
    private m_2() {
    }

    public static int d0(Iterable items, int fallback) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, fallback);
    }
}
