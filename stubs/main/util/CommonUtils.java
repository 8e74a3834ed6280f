// Stand-in for CameraX's ContextUtil.getApplicationContext and Kotlin's closeFinally (kotlin.io.CloseableKt).
package util;

import android.content.Context;

import java.io.Closeable;
import java.io.IOException;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static Context applicationContextOf(Context context) {
        return context.getApplicationContext();
    }

    /** Closes; when cause is set, a failure to close is added to it instead of replacing it. */
    public static void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }
}
