/*
 * Immutable value object holding one snapshot of a receive in progress: the session progress
 * object, the file name, the file size, the compressed size, and the current segment index out of
 * the segment count. Equality and hashing both cover all six fields, so snapshots with equal
 * values compare equal and hash alike.
 */
package app.ui.compose;

import com.melroro.app.scan.ReceiverSessionManager;

import kotlin.jvm.internal.Intrinsics;

public final class FrameSnapshot {
    public final ReceiverSessionManager.Progress progress;
    public final String fileName;
    public final long fileSize;
    public final long compressedSize;
    public final int segmentIndex;
    public final int segmentCount;

    /**
     * fileName must be non-null or the check throws. progress is not checked; a null progress
     * hashes as 0.
     */
    public FrameSnapshot(ReceiverSessionManager.Progress progress, String fileName, long fileSize, long compressedSize, int segmentIndex, int segmentCount) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        this.progress = progress;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.compressedSize = compressedSize;
        this.segmentIndex = segmentIndex;
        this.segmentCount = segmentCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FrameSnapshot)) {
            return false;
        }
        FrameSnapshot frameSnapshot = (FrameSnapshot) obj;
        // progress and fileName go through Intrinsics.areEqual, which treats two nulls as equal
        // and otherwise uses equals; the four numbers compare by value.
        return Intrinsics.areEqual(this.progress, frameSnapshot.progress) && Intrinsics.areEqual(this.fileName, frameSnapshot.fileName) && this.fileSize == frameSnapshot.fileSize && this.compressedSize == frameSnapshot.compressedSize && this.segmentIndex == frameSnapshot.segmentIndex && this.segmentCount == frameSnapshot.segmentCount;
    }

    @Override
    public final int hashCode() {
        // The seed is the hash of progress (0 when null) times 31 plus the fileName hash, all
        // times 31. fileSize, compressedSize and segmentIndex are then folded in through the
        // helper calls with factor 31, in the same field order that equals uses.
        int hash = A.e_2.b(this.segmentIndex, A.e_2.d(this.compressedSize, A.e_2.d(this.fileSize, ((this.progress == null ? 0 : this.progress.hashCode()) * 31 + this.fileName.hashCode()) * 31, 31), 31), 31);
        int i = this.segmentCount;
        // The hash of segmentCount is added last, with no further multiply; Integer.hashCode
        // returns the value itself, so segmentCount 4 adds 4.
        return Integer.hashCode(i) + hash;
    }

    @Override
    public final String toString() {
        return "FrameSnapshot(progress=" + this.progress + ", fileName=" + this.fileName + ", fileSize=" + this.fileSize + ", compressedSize=" + this.compressedSize + ", segmentIndex=" + this.segmentIndex + ", segmentCount=" + this.segmentCount + ")";
    }
}
