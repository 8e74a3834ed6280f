// Stand-in for Kotlin's collectionSizeOrDefault (kotlin.collections.CollectionsKt).
package collections;

public final class IterableHelpers {
    private IterableHelpers() {
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return I2.m_2.d0(iterable, defaultSize);
    }
}
