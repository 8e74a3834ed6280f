// Stand-in for CameraX's CameraXExecutors (only directExecutor()).
package executors;

import util.DirectExecutor;

public final class ExecutorSource {
    private ExecutorSource() {
    }

    public static DirectExecutor directExecutor() {
        return DirectExecutor.INSTANCE;
    }
}
