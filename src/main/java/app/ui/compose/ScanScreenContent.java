/*
 * Wraps one call to ScanActivity.progressPanel in a two-argument Function2. It holds the activity,
 * two progress values, a string and the change flags captured at construction, and passes them on
 * each time invoke runs with a composer.
 */
package app.ui.compose;

import com.melroro.app.ui.ScanActivity;
import k0.p_2;
import k0.q_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ScanScreenContent extends Lambda implements Function2 {
    public final ScanActivity $activity;
    public final float $bytesRead;
    public final String $bytesTotal;
    public final String $chunkProgress;
    public final int $$changed;

    /**
     * Arity 2 matches Function2's composer and flags parameters. All captured fields are final, so
     * showing different progress needs a new instance.
     */
    public ScanScreenContent(ScanActivity scanActivity, float bytesRead, String bytesTotal, String chunkProgress, int changed) {
        super(2);
        this.$activity = scanActivity;
        this.$bytesRead = bytesRead;
        this.$bytesTotal = bytesTotal;
        this.$chunkProgress = chunkProgress;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        float bytesRead = this.$bytesRead;
        String bytesTotal = this.$bytesTotal;
        String chunkProgress = this.$chunkProgress;
        // The flags given to invoke are ignored. Instead, the captured $$changed is ORed with 1
        // and passed through q_2.O, so a captured 0 becomes q_2.O(1) and a captured 6 becomes
        // q_2.O(7).
        ScanActivity.progressPanel(this.$activity, bytesRead, bytesTotal, chunkProgress, (p_2) composerArg, q_2.O(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
