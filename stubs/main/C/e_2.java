// Stand-in for androidx's ActivityResultLauncher: launches the contract's intent for a result (or answers at
// once with the contract's synchronous result) and hands the parsed result to the callback.
package C;

import android.content.Intent;

public final class e_2 {
    private final b.l_2 activity;
    private final f.b_2 contract;
    private final app.future.CallbackDispatcher callback;
    public final int requestCode;

    public e_2(b.l_2 activity, f.b_2 contract, app.future.CallbackDispatcher callback, int requestCode) {
        this.activity = activity;
        this.contract = contract;
        this.callback = callback;
        this.requestCode = requestCode;
    }

    public void A(Object input) {
        launch(input);
    }

    public void launch(Object input) {
        Object synchronous = contract.getSynchronousResult(activity, input);
        if (synchronous != null) {
            callback.saveToUri(synchronous);
            return;
        }
        activity.startActivityForResult(contract.createIntent(activity, input), requestCode);
    }

    public void deliver(int resultCode, Intent data) {
        callback.saveToUri(contract.parseResult(resultCode, data));
    }
}
