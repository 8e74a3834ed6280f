package app.ui.compose;

import com.melroro.app.ui.FileListActivity;
import com.melroro.app.ui.ReceiveBundleActivity;
import com.melroro.app.ui.ReceiveDetailActivity;
import com.melroro.app.ui.ReceiveTextActivity;
import com.melroro.app.ui.ScanActivity;
import com.melroro.app.ui.SettingsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart lambda of a screen's root composable, picked by kind (5 history, 6 file detail, 7 bundle, 8 text,
 * 10 settings, 11 scan); it calls the screen again with the stored changed flags forced to recompose.
 */
public final class ScreenRestartLambda extends Lambda implements Function2 {
    /**
     * Flag word of the call being restarted; invoke passes it on with bit 0 set.
     */
    public final int changed;
    public final int kind;
    /**
     * Must be an instance of the activity that kind selects, or the cast in invoke throws
     * ClassCastException.
     */
    public final Object target;

    public ScreenRestartLambda(int changed, int kind, Object target) {
        super(2);
        this.changed = changed;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composerArg, Object ignored) {
        k0.p_2 composer = (k0.p_2) composerArg;
        int flags = k0.q_2.O(this.changed | 1);
        switch (this.kind) {
            case 5:
                FileListActivity.renderFileList((FileListActivity) this.target, composer, flags);
                break;
            case 6:
                ReceiveDetailActivity.showDetailScreen((ReceiveDetailActivity) this.target, composer, flags);
                break;
            case 7:
                ReceiveBundleActivity.showBundleScreen((ReceiveBundleActivity) this.target, composer, flags);
                break;
            case 8:
                ReceiveTextActivity.showReceiveScreen((ReceiveTextActivity) this.target, composer, flags);
                break;
            case 10:
                SettingsActivity.showSettingsScreen((SettingsActivity) this.target, composer, flags);
                break;
            // Every kind not listed above, 11 included, ends here and casts target to
            // ScanActivity.
            default:
                ScanActivity.scanScreen((ScanActivity) this.target, composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
