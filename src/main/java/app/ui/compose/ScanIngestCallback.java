/*
 * Handles each scanned payload in turn: ingest it into the session manager, drop segments already
 * received, and throttle updates to one per 150 ms unless the transfer is complete. It then builds
 * a FrameSnapshot and posts it to the UI thread. While recoveryFlag is true, payloads return at
 * the first check. A kind other than 0 draws the scan screen instead.
 */
package app.ui.compose;

import android.util.Log;

import com.melroro.app.scan.ContentStore;
import com.melroro.app.scan.ReceiverSessionManager;
import com.melroro.app.scan.SegmentAssembler;
import com.melroro.app.ui.ScanActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Two-argument callback bound to a {@link ScanActivity}. Kind 0 ingests a scanned
 * payload and posts progress to the UI thread; any other kind renders the scan screen.
 */
public final class ScanIngestCallback extends Lambda implements Function2 {

    public final int kind;
    public final ScanActivity activity;

    public ScanIngestCallback(ScanActivity activity, int kind) {
        super(2);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        if (kind != 0) {
            k0.p_2 composer = (k0.p_2) p1;
            if ((((Number) p2).intValue() & 0xb) == 2 && composer.B()) {
                composer.P();
            } else {
                ScanActivity.scanScreen(activity, composer, 8);
            }
            return Unit.INSTANCE;
        }

        byte[] payload = (byte[]) p1;
        int[] stride = (int[]) p2;
        Intrinsics.checkNotNullParameter(payload, "payload");
        ScanActivity a = activity;
        if (a.recoveryFlag.get()) return Unit.INSTANCE;
        ReceiverSessionManager.IngestStatus status = a.sessionManager.ingest(payload);
        // A null status from ingest ends the call with nothing posted.
        if (status == null) return Unit.INSTANCE;

        // Segmented duplicate fast-skip
        if (!status.getComplete() && a.sessionManager.isInitialized() && a.sessionManager.isSegmented()) {
            int segIdx = a.sessionManager.segmentIndex();
            int segCount = a.sessionManager.segmentCount();
            long lo = a.sessionManager.rootSessionIdLo();
            long hi = a.sessionManager.rootSessionIdHi();
            SegmentAssembler asm = a.assembler;
            boolean inMem = asm != null
                    && asm.rootSessionIdLo() == lo
                    && asm.rootSessionIdHi() == hi;

            boolean alreadyHas = inMem
                    ? asm.hasSegment(segIdx)
                    : SegmentAssembler.Companion.hasStoredSegment(
                            ContentStore.INSTANCE.root(a), lo, hi, segIdx);
            boolean hasSeg = inMem
                    ? asm.hasSegment(segIdx)
                    : SegmentAssembler.Companion.hasStoredSegment(
                            ContentStore.INSTANCE.root(a), lo, hi, segIdx);
            Log.w("ScanActivity",
                    "dupSeg: segIdx=" + segIdx + " cnt=" + segCount + " inMem=" + inMem
                    + " hasSeg=" + hasSeg + " => dup=" + alreadyHas);
            if (alreadyHas) {
                // segIdx is zero-based, so segIdx 0 of 3 is shown as "1/3".
                String msg = "第 " + (segIdx + 1) + "/" + segCount + " 段已接收过，自动跳过";
                a.runOnUiThread(new ScanTextRunnable(a, msg, 2));
                // Returns before the throttle, so retryStartMs keeps its previous value.
                a.restartSession();
                return Unit.INSTANCE;
            }
        }

        long now = System.currentTimeMillis();
        // With retryStartMs = 1000, a payload at 1100 is dropped (100 < 150), while one at 1200
        // passes and moves retryStartMs to 1200; a complete status always passes.
        if (now - a.retryStartMs < 150L && !status.getComplete()) return Unit.INSTANCE;
        a.retryStartMs = now;

        ReceiverSessionManager.Progress prog = a.sessionManager.progress();
        if (prog == null) return Unit.INSTANCE;

        // Before the session is initialized, the snapshot gets an empty name and zero sizes. A
        // non-segmented session reports compressedSize as origSize, segment 0 and count 1.
        String fName = a.sessionManager.isInitialized() ? a.sessionManager.fileName() : "";
        long fSize = a.sessionManager.isInitialized() ? a.sessionManager.fileSize() : 0L;
        boolean isSeg = a.sessionManager.isInitialized() && a.sessionManager.isSegmented();
        long origSize = a.sessionManager.isInitialized()
                ? (isSeg ? a.sessionManager.rootOriginalSize() : a.sessionManager.compressedSize())
                : 0L;
        int segIdx = isSeg ? a.sessionManager.segmentIndex() : 0;
        int segCnt = isSeg ? a.sessionManager.segmentCount() : 1;
        FrameSnapshot snapshot = new FrameSnapshot(prog, fName, fSize, origSize, segIdx, segCnt);

        if (status.getComplete()) {
            // Set before the post, so payloads arriving after completion are ignored even before
            // the UI runnable runs.
            a.recoveryFlag.set(true);
            a.runOnUiThread(new ScanSnapshotRunnable(a, snapshot, 0));
        } else {
            a.runOnUiThread(new ScanSnapshotRunnable(a, snapshot, 1));
        }
        return Unit.INSTANCE;
    }
}
