// Stand-in (compile only) for Compose's SnapshotStateObserver: its pause flag, lock and current scope map.
package u0;

public class v_2 {
    public final Object f = new Object();
    public boolean h;
    public u_2 i;
}
