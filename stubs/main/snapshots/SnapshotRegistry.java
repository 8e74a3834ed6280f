// Stand-in for Compose's snapshot globals (lock and apply observers); the app's own code never registers one.
package snapshots;

import java.util.ArrayList;
import java.util.List;

public final class SnapshotRegistry {
    public static final Object lock = new Object();
    public static List applyObservers = new ArrayList();

    private SnapshotRegistry() {
    }
}
