// Stand-in for Compose's LazyListScope: collects the items a LazyColumn shows.
package androidx.compose.foundation.lazy;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class LazyListScope {
    final List<Object[]> items = new ArrayList<>();

    /** items(count, key) { index -> ... }: key may be null, then the index is the key. */
    public void items(int count, Function1 key, Function4 itemContent) {
        for (int index = 0; index < count; index++) {
            items.add(new Object[] {key != null ? key.invoke(index) : index, itemContent, index});
        }
    }

    public List<Object[]> collected() {
        return items;
    }
}
