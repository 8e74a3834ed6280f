// Stand-in for Compose's LazyListScope: collects the items a LazyColumn shows.
package androidx.compose.foundation.lazy;

import java.util.ArrayList;
import java.util.List;

public final class LazyListScope {
    final List<Object[]> items = new ArrayList<>();

    /** items(count, key) { index -> ... }: key may be null, then the index is the key. */
    public void items(int count, T2.c_2 key, T2.g_2 itemContent) {
        for (int index = 0; index < count; index++) {
            items.add(new Object[] {key != null ? key.invoke(index) : index, itemContent, index});
        }
    }

    public List<Object[]> collected() {
        return items;
    }
}
