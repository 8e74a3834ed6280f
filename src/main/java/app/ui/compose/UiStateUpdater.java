/*
 * Builds the next UiState from the current one: invoke takes the snapshot passed to it and keeps
 * only its jniReady. Every other field comes from a Progress object, a FrameSnapshot, two activity
 * fields and values fixed at construction.
 */
package app.ui.compose;

import com.melroro.app.scan.ReceiverSessionManager;
import com.melroro.app.ui.ScanActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UiStateUpdater extends Lambda implements Function1 {
    public final ReceiverSessionManager.Progress progress;
    public final ScanActivity activity;
    /**
     * Supplies the file name, sizes and segment position, whose fields are read when invoke runs.
     */
    public final FrameSnapshot info;
    public final String statusText;
    public final int progressPct;
    public final long framesDropped;
    public final long transferElapsedMs;
    public final int symbolSize;

    public UiStateUpdater(ReceiverSessionManager.Progress progress, ScanActivity activity, FrameSnapshot info, String statusText, int progressPct,
            long framesDropped, long transferElapsedMs, int symbolSize) {
        super(1);
        this.progress = progress;
        this.activity = activity;
        this.info = info;
        this.statusText = statusText;
        this.progressPct = progressPct;
        this.framesDropped = framesDropped;
        this.transferElapsedMs = transferElapsedMs;
        this.symbolSize = symbolSize;
    }

    @Override
    public final Object invoke(Object o) {
        UiState uiState = (UiState) o;
        // A null current state is rejected before any source is read.
        Intrinsics.checkNotNullParameter(uiState, "it");
        ReceiverSessionManager.Progress progress = this.progress;
        int receivedSymbols = progress.getReceivedSymbols();
        int totalSymbols = progress.getTotalSymbols();
        int decodedBlocks = progress.getDecodedBlocks();
        int totalBlocks = progress.getTotalBlocks();
        // Truncates toward zero, so a loss ratio of 0.127 gives 12 and 0.999 gives 99.
        int lossPct = (int) (progress.getLossRatio() * 100);
        long framesSeen = progress.getFramesSeen();
        // Both activity fields are read on each invoke rather than captured, so a rate updated
        // after construction is still picked up.
        int decodePerSec = this.activity.decodePerSec;
        FrameSnapshot frameSnapshot = this.info;
        String fileName = frameSnapshot.fileName;
        boolean complete = progress.getComplete();
        // The false passed for jniReady below is discarded, because its mask bit takes the
        // original's value.
        long recentWireBps = this.activity.recentWireBps;
        // Mask 65536 keeps the current jniReady value.
        return UiState.copy$default(uiState, this.statusText, this.progressPct, receivedSymbols, totalSymbols, decodedBlocks, totalBlocks, lossPct, framesSeen,
                decodePerSec, this.framesDropped, fileName, frameSnapshot.fileSize, frameSnapshot.compressedSize, frameSnapshot.segmentIndex,
                frameSnapshot.segmentCount, complete, false, this.transferElapsedMs, this.symbolSize, recentWireBps, 65536);
    }
}
