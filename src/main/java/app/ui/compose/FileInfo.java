/*
 * Value type for one received file: its path on disk, the name shown for it, and its size in
 * bytes. Equality, hash and string form all use exactly these three fields, so List.indexOf in
 * ReceiveItemAction matches by value rather than by identity.
 */
package app.ui.compose;

import kotlin.jvm.internal.Intrinsics;

public final class FileInfo {
    public final String filePath;
    public final String name;
    public final long size;

    public FileInfo(String filePath, String name, long size) {
        this.filePath = filePath;
        this.name = name;
        this.size = size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileInfo)) {
            return false;
        }
        FileInfo fileInfo = (FileInfo) obj;
        return Intrinsics.areEqual(this.filePath, fileInfo.filePath) && Intrinsics.areEqual(this.name, fileInfo.name) && this.size == fileInfo.size;
    }

    @Override
    public final int hashCode() {
        // The hash folds path, then name, then size, multiplying by 31 between steps; a null
        // filePath or name makes hashCode throw, while equals tolerates nulls through
        // Intrinsics.areEqual.
        int pathHash = this.filePath.hashCode() * 31;
        int nameHash = (this.name.hashCode() + pathHash) * 31;
        return Long.hashCode(this.size) + nameHash;
    }

    @Override
    public final String toString() {
        return "FileInfo(filePath=" + this.filePath + ", name=" + this.name + ", size=" + this.size + ")";
    }
}
