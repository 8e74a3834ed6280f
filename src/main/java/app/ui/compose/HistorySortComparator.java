package app.ui.compose;

import com.melroro.app.scan.ContentStore;

import java.util.Comparator;

/**
 * Sort orders of the history: kind 2 orders a bundle's members by name, kind 3 orders rows newest first (a task
 * by its last update, a bundle by its newest member); the sort is stable, so ties keep tasks, files, bundles.
 */
public final class HistorySortComparator implements Comparator {
    public final int kind;

    public HistorySortComparator(int kind) {
        this.kind = kind;
    }

    private static long time(Row row) {
        if (row instanceof TaskRow) {
            return ((TaskRow) row).task.getUpdatedAt();
        }
        if (row instanceof BundleRow) {
            return ((BundleRow) row).createdAt;
        }
        // Rows that are neither tasks nor bundles must be FileRows, or the cast throws.
        return ((FileRow) row).entry.getCreatedAt();
    }

    @Override
    public final int compare(Object first, Object second) {
        if (this.kind == 2) {
            // Case is ignored, so "b.txt" sorts after "A.txt".
            return String.CASE_INSENSITIVE_ORDER.compare(((ContentStore.Entry) first).getName(),
                    ((ContentStore.Entry) second).getName());
        }
        // Swapped arguments give newest first, and Long.compare avoids the overflow a subtraction
        // of times could cause. Every kind but 2 sorts this way.
        return Long.compare(time((Row) second), time((Row) first));
    }
}
