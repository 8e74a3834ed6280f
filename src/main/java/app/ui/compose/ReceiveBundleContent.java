/*
 * Composable two-argument lambda that draws one file row again by calling
 * ReceiveBundleActivity.fileItemRow with everything captured at construction: the activity, the
 * file, its two text flags, the four row actions and a changed value. Only the composer comes from
 * the call itself.
 */
package app.ui.compose;

import com.melroro.app.ui.ReceiveBundleActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ReceiveBundleContent extends Lambda implements Function2 {
    public final ReceiveBundleActivity activity;
    public final FileInfo info;
    public final boolean isTextLike;
    public final boolean fitsText;
    /**
     * The four actions are declared as Function0 but are only ever assigned from ReceiveItemAction
     * constructor parameters, so the casts back in invoke cannot fail.
     */
    public final Function0 openAsTextAction;
    public final Function0 openAction;
    public final Function0 saveAction;
    public final Function0 shareAction;
    /**
     * This changed value is captured at construction and used at invoke in place of the second
     * argument.
     */
    public final int changed;

    public ReceiveBundleContent(ReceiveBundleActivity activity, FileInfo info,
                                boolean isTextLike, boolean fitsText,
                                ReceiveItemAction openAsTextAction, ReceiveItemAction openAction,
                                ReceiveItemAction saveAction, ReceiveItemAction shareAction,
                                int changed) {
        super(2);
        this.activity = activity;
        this.info = info;
        this.isTextLike = isTextLike;
        this.fitsText = fitsText;
        this.openAsTextAction = openAsTextAction;
        this.openAction = openAction;
        this.saveAction = saveAction;
        this.shareAction = shareAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k0.p_2 composer = (k0.p_2) composerArg;
        ((Number) changedArg).intValue();
        // The flags passed on are k0.q_2.O of the captured value with bit 1 set; for example, a
        // captured 16 becomes O(17), and a captured 17 stays O(17).
        int changedFlags = k0.q_2.O(this.changed | 1);
        ReceiveBundleActivity.fileItemRow(this.activity, this.info, this.isTextLike, this.fitsText, (ReceiveItemAction) this.openAsTextAction, (ReceiveItemAction) this.openAction, (ReceiveItemAction) this.saveAction, (ReceiveItemAction) this.shareAction, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
