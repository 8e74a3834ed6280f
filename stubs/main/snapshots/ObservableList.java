// Stand-in for Compose's SnapshotStateList: a list whose changes recompose the live screens.
package snapshots;

import java.util.ArrayList;

public final class ObservableList<E> extends ArrayList<E> {
    @Override
    public boolean add(E element) {
        // Only add recomposes here; Compose's list signals every change.
        boolean changed = super.add(element);
        k0.p_2.invalidateAll();
        return changed;
    }
}
