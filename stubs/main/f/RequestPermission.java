// Stand-in for androidx's ActivityResultContracts.RequestPermission: true when the permission is (or becomes) granted.
package f;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class RequestPermission extends b_2 {
    public static final String ACTION = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS";
    public static final String EXTRA_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";

    @Override
    public Intent createIntent(Context context, Object input) {
        return new Intent(ACTION).putExtra("androidx.activity.result.contract.extra.PERMISSIONS", new String[] {(String) input});
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        int[] results = intent != null ? intent.getIntArrayExtra(EXTRA_RESULTS) : null;
        return resultCode == android.app.Activity.RESULT_OK && results != null && results.length > 0
                && results[0] == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public Object getSynchronousResult(Context context, Object input) {
        // Gives a bare TRUE, where androidx wraps the value in a SynchronousResult.
        return context.checkSelfPermission((String) input) == PackageManager.PERMISSION_GRANTED ? Boolean.TRUE : null;
    }
}
