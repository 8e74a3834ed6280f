// Stand-in for CameraX's ContextUtil.getApplicationContext.
package util;

import android.content.Context;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static Context applicationContextOf(Context context) {
        return context.getApplicationContext();
    }
}
