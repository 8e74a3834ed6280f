/*
 * Immutable list row for a bundle, holding its id, title, member list, total size and creation
 * time. equals, hashCode and toString all cover the same five fields, so two rows are equal only
 * when every field matches. Row.rowKey keys this row as "b:" plus the id.
 */
package app.ui.compose;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/** bundle 条目。 */
public final class BundleRow extends Row {
    public final String bundleId;
    public final String title;
    public final List members;
    public final long totalSize;
    public final long createdAt;

    public BundleRow(String bundleId, String title, List members, long totalSize, long createdAt) {
        // bundleId is the only field checked for null here, which lets hashCode call
        // bundleId.hashCode() directly while a null title or members contributes 0.
        Intrinsics.checkNotNullParameter(bundleId, "bundleId");
        this.bundleId = bundleId;
        this.title = title;
        this.members = members;
        this.totalSize = totalSize;
        this.createdAt = createdAt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BundleRow)) return false;
        BundleRow other = (BundleRow) o;
        if (!Intrinsics.areEqual(bundleId, other.bundleId)) return false;
        if (!Intrinsics.areEqual(title, other.title)) return false;
        if (!Intrinsics.areEqual(members, other.members)) return false;
        if (totalSize != other.totalSize) return false;
        return createdAt == other.createdAt;
    }

    @Override
    public int hashCode() {
        int result = bundleId.hashCode();
        result = 31 * result + (title == null ? 0 : title.hashCode());
        result = 31 * result + (members == null ? 0 : members.hashCode());
        // Long.hashCode folds both 32-bit halves together, so a totalSize of 1 adds 1, and a
        // totalSize of 2^32 also adds 1.
        result = 31 * result + Long.hashCode(totalSize);
        result = 31 * result + Long.hashCode(createdAt);
        return result;
    }

    @Override
    public String toString() {
        return "BundleRow(bundleId=" + bundleId + ", title=" + title + ", members=" + members
                + ", totalSize=" + totalSize + ", createdAt=" + createdAt + ")";
    }
}
