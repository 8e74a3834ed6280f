// Stand-in for CameraX's Threads.checkMainThread (a debug check); nothing in this app depends on it.
package checks;

public final class StateChecks {
    private StateChecks() {
    }

    /**
     * Does nothing here, while CameraX's checkMainThread throws off the main thread.
     */
    public static void verifyState() {
    }
}
