// Stand-in for CameraX's Logger.
package logging;

import android.util.Log;

public final class LogHelper {
    private LogHelper() {
    }

    public static void log(String tag, String message) {
        Log.e(tag, message);
    }

    public static boolean isLoggable(int level, String tag) {
        return Log.isLoggable(tag, level);
    }
}
