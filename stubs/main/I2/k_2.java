// Stand-in name for kotlin.collections.CollectionsKt; hands on to kotlin-stdlib.
package I2;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class k_2 {
    private k_2() {
    }

    public static List h0(Iterable items) {
        return CollectionsKt.distinct(items);
    }

    public static Object k0(List items) {
        return CollectionsKt.firstOrNull(items);
    }

    public static List q0(Collection first, Iterable second) {
        return CollectionsKt.plus(first, second);
    }

    public static List s0(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }
}
