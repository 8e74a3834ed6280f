// Stand-in for androidx's ComponentActivity: a framework Activity with registerForActivityResult (i) whose
// launchers get their results from onActivityResult.
package b;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class l_2 extends Activity {
    private final List<C.e_2> launchers = new ArrayList<>();

    /** registerForActivityResult(contract, callback) */
    public final C.e_2 i(app.future.CallbackDispatcher callback, f.b_2 contract) {
        // Unlike androidx, registering after the activity has started is not refused here.
        C.e_2 launcher = new C.e_2(this, contract, callback, 0x4D00 + launchers.size());
        launchers.add(launcher);
        return launcher;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (C.e_2 launcher : launchers) {
            if (launcher.requestCode == requestCode) {
                launcher.deliver(resultCode, data);
            }
        }
    }
}
