/*
 * Composable item content for a list of received files, called with a scope, an index, a composer
 * and a changed value. For each index it takes the FileInfo, decides from its name and size
 * whether text actions apply, and draws the row through ReceiveBundleActivity.fileItemRow with
 * four new ReceiveItemAction instances using codes 0 to 3.
 */
package app.ui.compose;

import com.melroro.app.scan.TextLike;
import com.melroro.app.ui.ReceiveBundleActivity;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class ReceiveItemsContent extends Lambda implements Function4 {
    public final List items;
    public final ReceiveBundleActivity activity;

    public ReceiveItemsContent(List items, ReceiveBundleActivity activity) {
        super(4);
        this.items = items;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        X.b_2 itemScope = (X.b_2) scopeArg;
        int index = ((Number) indexArg).intValue();
        k0.p_2 composer = (k0.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Each parameter's bits are filled in only when the caller left them empty:
        // composer.g(itemScope) gives 4 or 2, and composer.e(index) gives 32 or 16.
        if ((changed & 14) == 0) {
            changed |= composer.g(itemScope) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            changed |= composer.e(index) ? 32 : 16;
        }
        // Worked case: the bits 2 and 16 make changed 18, and 18 & 731 is 18, not 146, so the row
        // is drawn; reaching composer.P() needs bits 2, 16 and 128 to be set and composer.B() to
        // return true.
        if ((changed & 731) == 146 && composer.B()) {
            composer.P();
        } else {
            // The index must be within items; List.get throws for an index out of range.
            FileInfo fileInfo = (FileInfo) this.items.get(index);
            composer.U(-136337718);
            TextLike textLike = TextLike.INSTANCE;
            boolean isTextLikeName = textLike.isTextLikeName(fileInfo.name);
            // The size is checked only for text-like names, so fitsText is never true when
            // isTextLikeName is false.
            boolean fitsText = isTextLikeName && textLike.fitsTextUi(fileInfo.size);
            ReceiveBundleActivity receiveBundleActivity = this.activity;
            // Codes 0 to 3 give open as text, open, save and share; the fixed 16777216 is passed
            // as the row's flags instead of the incoming changed value.
            ReceiveBundleActivity.fileItemRow(receiveBundleActivity, fileInfo, isTextLikeName, fitsText, new ReceiveItemAction(receiveBundleActivity, fileInfo, 0), new ReceiveItemAction(receiveBundleActivity, fileInfo, 1), new ReceiveItemAction(receiveBundleActivity, fileInfo, 2), new ReceiveItemAction(receiveBundleActivity, fileInfo, 3), composer, 16777216);
            composer.t(false);
        }
        return Unit.INSTANCE;
    }
}
