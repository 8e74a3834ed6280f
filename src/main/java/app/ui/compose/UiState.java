/*
 * Immutable snapshot of one moment of a scan: the status and file name texts, symbol, block and
 * frame counters, sizes, segment position, two flags and two rates. A snapshot is replaced with a
 * new one rather than edited: copy$default builds one from an existing instance and a set of
 * replacement values chosen by a bit mask, and the short constructor builds the starting snapshot.
 * equals and hashCode compare every field, so two snapshots with the same values are equal.
 */
package app.ui.compose;

import kotlin.jvm.internal.Intrinsics;

public final class UiState {
    public final String statusText;
    /**
     * Read as a percentage by the screens, which divide it by 100 and append "%"; nothing here
     * bounds it.
     */
    public final int progressPct;
    public final int receivedSymbols;
    public final int totalSymbols;
    public final int decodedBlocks;
    public final int totalBlocks;
    /**
     * Filled from a ratio by truncation, so a ratio of 0.127 is stored as 12.
     */
    public final int lossPct;
    public final long framesSeen;
    public final int decodePerSec;
    public final long framesDropped;
    /**
     * Never null; an empty name makes the scan screen show a waiting text instead.
     */
    public final String fileName;
    public final long fileSize;
    public final long compressedSize;
    public final int segmentIndex;
    /**
     * The short constructor starts it at 1, while segmentIndex starts at 0.
     */
    public final int segmentCount;
    /**
     * Together with totalSymbols, decides whether the scan screen shows its third button.
     */
    public final boolean complete;
    /**
     * Kept unchanged by UiStateUpdater through mask bit 65536.
     */
    public final boolean jniReady;
    public final long transferElapsedMs;
    public final int symbolSize;
    public final long recentWireBps;

    public UiState(String statusText, int progressPct, int receivedSymbols, int totalSymbols, int decodedBlocks, int totalBlocks, int lossPct, long framesSeen,
            int decodePerSec, long framesDropped, String fileName, long fileSize, long compressedSize, int segmentIndex, int segmentCount, boolean complete, boolean jniReady,
            long transferElapsedMs, int symbolSize, long recentWireBps) {
        // Only the two String parameters can be null, so only they are checked, and the check
        // throws before any field is assigned.
        Intrinsics.checkNotNullParameter(statusText, "statusText");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        this.statusText = statusText;
        this.progressPct = progressPct;
        this.receivedSymbols = receivedSymbols;
        this.totalSymbols = totalSymbols;
        this.decodedBlocks = decodedBlocks;
        this.totalBlocks = totalBlocks;
        this.lossPct = lossPct;
        this.framesSeen = framesSeen;
        this.decodePerSec = decodePerSec;
        this.framesDropped = framesDropped;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.compressedSize = compressedSize;
        this.segmentIndex = segmentIndex;
        this.segmentCount = segmentCount;
        this.complete = complete;
        this.jniReady = jniReady;
        this.transferElapsedMs = transferElapsedMs;
        this.symbolSize = symbolSize;
        this.recentWireBps = recentWireBps;
    }

    /**
     * Starting snapshot with all counters, sizes and rates at zero, an empty fileName,
     * segmentCount 1 and complete false. Bit 1 of mask swaps statusText for a fixed text, bit
     * 65536 forces jniReady false, and other bits are ignored; for example mask 65537 gives the
     * fixed text with jniReady false.
     */
    public UiState(int mask, String statusText, boolean jniReady) {
        this((mask & 1) != 0 ? "正在初始化…" : statusText, 0, 0, 0, 0, 0, 0, 0L, 0, 0L, "", 0L, 0L, 0, 1, false, (mask & 65536) != 0 ? false : jniReady, 0L, 0, 0L);
    }

    /** Copies {@code uiState}, taking each field whose bit is set in {@code mask} from the original. */
    public static UiState copy$default(UiState uiState, String statusText, int progressPct, int receivedSymbols, int totalSymbols, int decodedBlocks, int totalBlocks,
            int lossPct, long framesSeen, int decodePerSec, long framesDropped, String fileName, long fileSize, long compressedSize, int segmentIndex, int segmentCount,
            boolean complete, boolean jniReady, long transferElapsedMs, int symbolSize, long recentWireBps, int mask) {
        // Bit k, worth 2^k, belongs to the k-th parameter in declaration order, from statusText at
        // 1 to recentWireBps at 524288. Mask 0 takes every field from the arguments, mask 1048575
        // copies the original unchanged, and mask 65536 changes everything except jniReady.
        String newStatusText;
        if ((mask & 1) != 0) {
            newStatusText = uiState.statusText;
        } else {
            newStatusText = statusText;
        }
        int newProgressPct = (mask & 2) != 0 ? uiState.progressPct : progressPct;
        int newReceivedSymbols = (mask & 4) != 0 ? uiState.receivedSymbols : receivedSymbols;
        int newTotalSymbols = (mask & 8) != 0 ? uiState.totalSymbols : totalSymbols;
        int newDecodedBlocks = (mask & 16) != 0 ? uiState.decodedBlocks : decodedBlocks;
        int newTotalBlocks = (mask & 32) != 0 ? uiState.totalBlocks : totalBlocks;
        int newLossPct = (mask & 64) != 0 ? uiState.lossPct : lossPct;
        long newFramesSeen = (mask & 128) != 0 ? uiState.framesSeen : framesSeen;
        int newDecodePerSec = (mask & 256) != 0 ? uiState.decodePerSec : decodePerSec;
        long newFramesDropped = (mask & 512) != 0 ? uiState.framesDropped : framesDropped;
        String newFileName;
        if ((mask & 1024) != 0) {
            newFileName = uiState.fileName;
        } else {
            newFileName = fileName;
        }
        long newFileSize = (mask & 2048) != 0 ? uiState.fileSize : fileSize;
        long newCompressedSize = (mask & 4096) != 0 ? uiState.compressedSize : compressedSize;
        int newSegmentIndex = (mask & 8192) != 0 ? uiState.segmentIndex : segmentIndex;
        int newSegmentCount = (mask & 16384) != 0 ? uiState.segmentCount : segmentCount;
        boolean newComplete = (mask & 32768) != 0 ? uiState.complete : complete;
        boolean newJniReady = (mask & 65536) != 0 ? uiState.jniReady : jniReady;
        long newTransferElapsedMs = (mask & 131072) != 0 ? uiState.transferElapsedMs : transferElapsedMs;
        int newSymbolSize = (mask & 262144) != 0 ? uiState.symbolSize : symbolSize;
        long newRecentWireBps = (mask & 524288) != 0 ? uiState.recentWireBps : recentWireBps;
        // Runs whatever the mask is, so a null original fails with a NullPointerException even
        // when no field was taken from it.
        uiState.getClass();
        // A null statusText or fileName argument is accepted only when its bit takes the
        // original's value instead; otherwise this check rejects it.
        Intrinsics.checkNotNullParameter(newStatusText, "statusText");
        Intrinsics.checkNotNullParameter(newFileName, "fileName");
        return new UiState(newStatusText, newProgressPct, newReceivedSymbols, newTotalSymbols, newDecodedBlocks, newTotalBlocks, newLossPct, newFramesSeen,
                newDecodePerSec, newFramesDropped, newFileName, newFileSize, newCompressedSize, newSegmentIndex, newSegmentCount, newComplete, newJniReady,
                newTransferElapsedMs, newSymbolSize, newRecentWireBps);
    }

    @Override
    public final boolean equals(Object obj) {
        // Fields are compared in declaration order, and the first difference ends the check; the
        // strings go through Intrinsics.areEqual and all other fields are compared with ==.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiState)) {
            return false;
        }
        UiState uiState = (UiState) obj;
        if (!Intrinsics.areEqual(this.statusText, uiState.statusText)) {
            return false;
        }
        if (this.progressPct != uiState.progressPct) {
            return false;
        }
        if (this.receivedSymbols != uiState.receivedSymbols) {
            return false;
        }
        if (this.totalSymbols != uiState.totalSymbols) {
            return false;
        }
        if (this.decodedBlocks != uiState.decodedBlocks) {
            return false;
        }
        if (this.totalBlocks != uiState.totalBlocks) {
            return false;
        }
        if (this.lossPct != uiState.lossPct) {
            return false;
        }
        if (this.framesSeen != uiState.framesSeen) {
            return false;
        }
        if (this.decodePerSec != uiState.decodePerSec) {
            return false;
        }
        if (this.framesDropped != uiState.framesDropped) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileName, uiState.fileName)) {
            return false;
        }
        if (this.fileSize != uiState.fileSize) {
            return false;
        }
        if (this.compressedSize != uiState.compressedSize) {
            return false;
        }
        if (this.segmentIndex != uiState.segmentIndex) {
            return false;
        }
        if (this.segmentCount != uiState.segmentCount) {
            return false;
        }
        if (this.complete != uiState.complete) {
            return false;
        }
        if (this.jniReady != uiState.jniReady) {
            return false;
        }
        if (this.transferElapsedMs != uiState.transferElapsedMs) {
            return false;
        }
        if (this.symbolSize != uiState.symbolSize) {
            return false;
        }
        return this.recentWireBps == uiState.recentWireBps;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals, each step through A.e_2 helpers called
        // with 31, with the two string hashes mixed in directly. A field added to equals must be
        // added here too, so that equal snapshots keep equal hashes.
        int h0 = this.statusText.hashCode() * 31;
        int h1 = A.e_2.b(this.progressPct, h0, 31);
        int h2 = A.e_2.b(this.receivedSymbols, h1, 31);
        int h3 = A.e_2.b(this.totalSymbols, h2, 31);
        int h4 = A.e_2.b(this.decodedBlocks, h3, 31);
        int h5 = A.e_2.b(this.totalBlocks, h4, 31);
        int h6 = A.e_2.b(this.lossPct, h5, 31);
        int h7 = A.e_2.d(this.framesSeen, h6, 31);
        int h8 = A.e_2.b(this.decodePerSec, h7, 31);
        int h9 = A.e_2.d(this.framesDropped, h8, 31);
        int h10 = (this.fileName.hashCode() + h9) * 31;
        int h11 = A.e_2.d(this.fileSize, h10, 31);
        int h12 = A.e_2.d(this.compressedSize, h11, 31);
        int h13 = A.e_2.b(this.segmentIndex, h12, 31);
        int h14 = A.e_2.c(A.e_2.c(A.e_2.b(this.segmentCount, h13, 31), 31, this.complete), 31, this.jniReady);
        int h15 = A.e_2.d(this.transferElapsedMs, h14, 31);
        int h16 = A.e_2.b(this.symbolSize, h15, 31);
        return Long.hashCode(this.recentWireBps) + h16;
    }

    @Override
    public final String toString() {
        // Lists all twenty fields by name, in the same order as the constructor.
        return "UiState(statusText=" + this.statusText + ", progressPct=" + this.progressPct + ", receivedSymbols=" + this.receivedSymbols + ", totalSymbols=" + this.totalSymbols + ", decodedBlocks=" + this.decodedBlocks + ", totalBlocks=" + this.totalBlocks + ", lossPct=" + this.lossPct + ", framesSeen=" + this.framesSeen + ", decodePerSec=" + this.decodePerSec + ", framesDropped=" + this.framesDropped + ", fileName=" + this.fileName + ", fileSize=" + this.fileSize + ", compressedSize=" + this.compressedSize + ", segmentIndex=" + this.segmentIndex + ", segmentCount=" + this.segmentCount + ", complete=" + this.complete + ", jniReady=" + this.jniReady + ", transferElapsedMs=" + this.transferElapsedMs + ", symbolSize=" + this.symbolSize + ", recentWireBps=" + this.recentWireBps + ")";
    }
}
