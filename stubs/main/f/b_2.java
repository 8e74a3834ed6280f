// Stand-in for androidx's ActivityResultContract.
package f;

import android.content.Context;
import android.content.Intent;

public abstract class b_2 {
    public abstract Intent createIntent(Context context, Object input);

    public abstract Object parseResult(int resultCode, Intent intent);

    /** A result known without starting anything, or null. */
    public Object getSynchronousResult(Context context, Object input) {
        return null;
    }
}
