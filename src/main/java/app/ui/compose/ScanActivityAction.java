/*
 * No-argument actions bound to a ScanActivity, chosen by $id: open the file list screen or the
 * settings screen, reset the whole scan, or replace the receiver session. The reset (id 2) builds
 * an id 5 action that swaps the session and routes it through the activity's decode pool when one
 * exists. It then clears the rate and timing fields and rebuilds the UI state with a
 * ScanActivityLambda.
 */
package app.ui.compose;

import android.content.Intent;

import com.melroro.app.scan.QrDecodePool;
import com.melroro.app.scan.ReceiverSessionManager;
import com.melroro.app.ui.FileListActivity;
import com.melroro.app.ui.ScanActivity;
import com.melroro.app.ui.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScanActivityAction extends Lambda implements Function0 {
    public final int $id;
    public final ScanActivity this$0;

    public ScanActivityAction(ScanActivity scanActivity, int i) {
        super(0);
        this.$id = i;
        this.this$0 = scanActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ScanActivity scanActivity = this.this$0;
        switch (this.$id) {
            case 0:
                Intent intent = new Intent(scanActivity, (Class<?>) FileListActivity.class);
                scanActivity.startActivity(intent);
                return Unit.INSTANCE;
            case 1:
                Intent intent2 = new Intent(scanActivity, (Class<?>) SettingsActivity.class);
                scanActivity.startActivity(intent2);
                return Unit.INSTANCE;
            case 2:
                // The assembler is dropped before the session swap. The swap is passed to
                // runExclusive when a decode pool exists; otherwise it runs inline on the calling
                // thread.
                scanActivity.assembler = null;
                ScanActivityAction scanActivityAction = new ScanActivityAction(scanActivity, 5);
                QrDecodePool qrDecodePool = scanActivity.decodePool;
                if (qrDecodePool != null) {
                    qrDecodePool.runExclusive(scanActivityAction);
                } else {
                    scanActivityAction.invoke();
                }
                scanActivity.resumeRequested = false;
                scanActivity.retryStartMs = 0L;
                // Clearing the samples together with currentRate, currentBytesPerSec and
                // firstSymbolTimeMs sets every rate and timing figure back to zero before the next
                // scan.
                scanActivity.rateSamples.clear();
                scanActivity.currentRate = 0;
                scanActivity.currentBytesPerSec = 0L;
                scanActivity.firstSymbolTimeMs = 0L;
                scanActivity.resultState.setValue(null);
                scanActivity.updateUiState(new ScanActivityLambda(scanActivity, 2));
                return Unit.INSTANCE;
            case 3:
                scanActivity.sessionManager.destroy();
                scanActivity.sessionManager = new ReceiverSessionManager();
                scanActivity.recoveryFlag.set(false);
                return Unit.INSTANCE;
            // Performs the same session swap as id 3, and also resets the resume flag, the retry
            // time and the rate samples. Unlike id 2, it calls the manager directly rather than
            // through the pool.
            case 4:
                scanActivity.sessionManager.destroy();
                scanActivity.sessionManager = new ReceiverSessionManager();
                scanActivity.recoveryFlag.set(false);
                scanActivity.resumeRequested = false;
                scanActivity.retryStartMs = 0L;
                scanActivity.rateSamples.clear();
                return Unit.INSTANCE;
            // Id 5, which id 2 hands to the pool, lands here, as does any unknown id; it does the
            // same as id 3.
            default:
                scanActivity.sessionManager.destroy();
                scanActivity.sessionManager = new ReceiverSessionManager();
                scanActivity.recoveryFlag.set(false);
                return Unit.INSTANCE;
        }
    }
}
