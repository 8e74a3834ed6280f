/*
 * Base of the scan-screen list rows, giving each row one string key. A file row uses its entry id
 * as it is, a bundle row adds the prefix "b:", and a task row adds "t:" before its root session id
 * in hex.
 */
package app.ui.compose;

import kotlin.NoWhenBranchMatchedException;

/** 扫码界面列表中的条目。 */
public abstract class Row {
    public final String rowKey() {
        if (this instanceof FileRow) {
            return ((FileRow) this).entry.getId();
        } else if (this instanceof BundleRow) {
            return "b:" + ((BundleRow) this).bundleId;
        } else if (this instanceof TaskRow) {
            return "t:" + ((TaskRow) this).task.getRootSessionIdHex();
        } else {
            // Reached only by a subclass other than the three checked above.
            throw new NoWhenBranchMatchedException();
        }
    }
}
