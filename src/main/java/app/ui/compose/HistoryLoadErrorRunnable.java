package app.ui.compose;

import android.content.Context;
import android.widget.Toast;

/**
 * Kind 11: tells the user the history could not be read from storage.
 */
public final class HistoryLoadErrorRunnable implements Runnable {
    public final Context context;
    public final int kind;
    public final Exception error;

    public HistoryLoadErrorRunnable(Context context, int kind, Exception error) {
        this.context = context;
        this.kind = kind;
        this.error = error;
    }

    @Override
    public final void run() {
        // A null message shows as the word null. Toast needs a thread with a Looper, normally the
        // main thread.
        Toast.makeText(this.context, "读取接收记录失败: " + this.error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
