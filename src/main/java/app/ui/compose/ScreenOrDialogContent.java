package app.ui.compose;

import com.melroro.app.ui.FileListActivity;
import com.melroro.app.ui.ReceiveBundleActivity;
import com.melroro.app.ui.ReceiveDetailActivity;
import com.melroro.app.ui.ReceiveTextActivity;
import com.melroro.app.ui.SettingsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Composable content picked by kind: 4 the bundle delete question, 5 to 9 the root content of each screen
 * (history, file detail, bundle, text, settings).
 */
public final class ScreenOrDialogContent extends Lambda implements Function2 {
    public final int kind;
    public final Object target;

    public ScreenOrDialogContent(int kind, Object target) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k0.p_2 composer = (k0.p_2) composerArg;
        // 11 masks the changed bits. A value of 2 together with a composer that allows skipping
        // means nothing is drawn again.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.B()) {
            composer.P();
            return Unit.INSTANCE;
        }
        switch (this.kind) {
            // For kind 4 target must be a BundleRow, or the cast throws.
            case 4: {
                BundleRow row = (BundleRow) this.target;
                // The count is the bundle's member count at the moment of drawing.
                i0.E0_2.a("确定删除「" + row.title + "」及其中的 " + row.members.size() + " 个文件？", null, 0L, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                break;
            }
            case 5:
                FileListActivity.renderFileList((FileListActivity) this.target, composer, 8);
                break;
            case 6:
                ReceiveDetailActivity.showDetailScreen((ReceiveDetailActivity) this.target, composer, 8);
                break;
            case 7:
                ReceiveBundleActivity.showBundleScreen((ReceiveBundleActivity) this.target, composer, 8);
                break;
            case 8:
                ReceiveTextActivity.showReceiveScreen((ReceiveTextActivity) this.target, composer, 8);
                break;
            // Kind 9 and any unknown kind land here, so target must then be a SettingsActivity.
            default:
                SettingsActivity.showSettingsScreen((SettingsActivity) this.target, composer, 8);
                break;
        }
        return Unit.INSTANCE;
    }
}
