// Stand-in for Kotlin's List.lastIndex (kotlin.collections.CollectionsKt).
package collections;

import java.util.List;

public final class ListHelpers {
    private ListHelpers() {
    }

    public static int lastIndex(List list) {
        return list.size() - 1;
    }
}
