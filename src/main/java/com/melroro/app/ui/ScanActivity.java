package com.melroro.app.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import androidx.camera.view.PreviewView;

import app.future.CallbackDispatcher;
import app.ui.compose.FrameSnapshot;
import app.ui.compose.ProgressArcDrawer;
import app.ui.compose.RateSample;
import app.ui.compose.ScanActivityAction;
import app.ui.compose.ScanActivityLambda;
import app.ui.compose.ScanErrorRunnable;
import app.ui.compose.ScanIngestCallback;
import app.ui.compose.ScanScreenBody;
import app.ui.compose.ScanScreenContent;
import app.ui.compose.ScanStatusRunnable;
import app.ui.compose.ScanTextRunnable;
import app.ui.compose.ScreenRestartLambda;
import app.ui.compose.StatusTextUpdater;
import app.ui.compose.ThemeColors;
import app.ui.compose.UiState;
import app.ui.compose.UiStateUpdater;

import b.l_2;

import com.melroro.app.nativelib.NativeBridge;
import com.melroro.app.scan.ContentStore;
import com.melroro.app.scan.QrDecodePool;
import com.melroro.app.scan.ReceiverSessionManager;
import com.melroro.app.scan.SegmentAssembler;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.CRC32;

import com.google.common.util.concurrent.ListenableFuture;

import k0.c0_2;
import k0.i0_2;
import k0.p_2;

import kotlin.io.FilesKt;
import provider.CameraProviderHolder;

/**
 * Scan screen and launcher: camera frames are decoded into QR payloads by the decode pool and fed to the
 * receiver session; progress shows as a ring, a card and a status line. A finished transfer is stored and its
 * screen opens; a segment of a large file is kept until all are held, then the file is assembled. With
 * RESUME_ROOT_ID only the segments of that task are taken.
 */
public final class ScanActivity extends l_2 {
    public static final int STABILITY;
    public volatile ReceiverSessionManager sessionManager = new ReceiverSessionManager();
    /** Set once a session completes, so frames arriving while it is stored are dropped. */
    public final AtomicBoolean recoveryFlag = new AtomicBoolean(false);
    public volatile SegmentAssembler assembler;
    public final c0_2 uiState = k0.q_2.G(new UiState(1, "", false), k0.P_2.W);
    /** A note that replaces the status line (the last stored segment, an ignored transfer); null for none. */
    public final c0_2 resultState = k0.q_2.G(null, k0.P_2.W);
    public QrDecodePool decodePool;
    /** Time of the last progress update; the ingest callback throttles updates with it. */
    public volatile long retryStartMs;
    public boolean resumeRequested;
    public long resumeLo;
    public long resumeHi;
    public final ArrayList<RateSample> rateSamples = new ArrayList<>();
    public int currentRate;
    public long currentBytesPerSec;
    public long firstSymbolTimeMs;
    public int decodePerSec;
    public long recentWireBps;
    public PreviewView previewView;
    public boolean awaitingPermission;
    private final ExecutorService analysisExecutor = Executors.newSingleThreadExecutor();
    public final C.e_2 permissionLauncher;

    static {
        STABILITY = 0;
    }

    public ScanActivity() {
        permissionLauncher = i(new CallbackDispatcher(13, this), new f.RequestPermission());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The resume task's id arrives as hex; when it is absent or does not parse, every transfer
        // is taken.
        String resume = getIntent().getStringExtra("RESUME_ROOT_ID");
        long[] rootId = resume != null ? SegmentAssembler.parseRootIdHex(resume) : null;
        if (rootId != null) {
            resumeRequested = true;
            // parseRootIdHex gives the high half first, then the low half.
            resumeHi = rootId[0];
            resumeLo = rootId[1];
        }
        decodePool = new QrDecodePool(2, new ScanIngestCallback(this, 0));
        updateUiState(new ScanActivityLambda(this, 1));
        // The preview must not start the camera before the permission is known.
        awaitingPermission = true;
        c.a_2.a(this, new s0.a_2(new ScanIngestCallback(this, 1), true, -1946418734));
        // The permission is asked for on every create; the camera waits for the answer.
        permissionLauncher.launch(Manifest.permission.CAMERA);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the screen of a finished transfer: scanning starts afresh.
        if (((UiState) uiState.getValue()).complete) {
            new ScanActivityAction(this, 2).invoke();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back to the front: a scan screen opened over this one (a resumed task) released the camera.
        if (!awaitingPermission && previewView != null) {
            startCamera(previewView);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The camera binding ends with this screen; unbindAll here would release the one the screen below took again.
        decodePool.shutdown();
        analysisExecutor.shutdown();
        sessionManager.destroy();
    }

    public static String buildStatusLabel(ScanActivity activity) {
        // An engine version mismatch outranks the resume hint, so it is what the label shows.
        if (NativeBridge.INSTANCE.nativeAbiVersion() != NativeBridge.NATIVE_ABI_VERSION) {
            return "接收引擎版本不匹配";
        }
        return activity.resumeRequested ? "继续恢复：请扫描该任务的其余分段" : "请将摄像头对准发送端的二维码";
    }

    public final void updateUiState(kotlin.jvm.functions.Function1 update) {
        uiState.setValue(update.invoke(uiState.getValue()));
    }

    public final void bindPreview(PreviewView view) {
        previewView = view;
        // Before the permission is known, the view is only kept here for a later start.
        if (!awaitingPermission) {
            startCamera(view);
        }
    }

    public final void startCamera(PreviewView view) {
        ListenableFuture future = CameraProviderHolder.getInstance(this);
        // The listener runs on the main executor, so binding happens on the main thread.
        future.addListener(() -> {
            try {
                CameraProviderHolder provider = (CameraProviderHolder) future.get();
                // Unbinding first means a second start, as from onRestart, leaves one binding and
                // not two.
                provider.unbindAll();
                provider.bindToLifecycle(this, view, analysisExecutor, new CallbackDispatcher(15, decodePool));
            } catch (Exception e) {
                // A failed start only shows in the status line; nothing retries it.
                updateUiState(new StatusTextUpdater(3, "相机启动失败: " + e.getMessage()));
            }
        }, getMainExecutor());
    }

    /**
     * A new receiver session, inside the decode pool's exclusive section so that no frame is being ingested; the
     * last note goes, so the status of what comes next shows.
     */
    public final void restartSession() {
        runOnUiThread(new ScanStatusRunnable(this, 3));
        ScanActivityAction action = new ScanActivityAction(this, 3);
        QrDecodePool pool = decodePool;
        // Without a pool there is no frame ingest to keep out, so the swap runs directly.
        if (pool != null) {
            pool.runExclusive(action);
        } else {
            action.invoke();
        }
        // Posted after the swap, so it follows any progress of the old session: the new one starts with no samples.
        runOnUiThread(rateSamples::clear);
    }

    /** Shows a progress snapshot (on the main thread); a complete one is stored on a worker. */
    public final void renderProgress(FrameSnapshot snapshot, boolean complete) {
        ReceiverSessionManager manager = sessionManager;
        // The filter applies only once the session has seen its header: an unsegmented transfer,
        // or a segment of another root id, is dropped and the session restarts.
        if (resumeRequested && manager.isInitialized() && (!manager.isSegmented()
                || manager.rootSessionIdLo() != resumeLo || manager.rootSessionIdHi() != resumeHi)) {
            // While a task is resumed, any other transfer is dropped.
            new ScanStatusRunnable(this, manager.isSegmented() ? 4 : 2).run();
            restartSession();
            return;
        }
        // A note stays up through a completing snapshot and goes with the first incomplete one
        // after it.
        if (resultState.getValue() != null && !complete) {
            new ScanStatusRunnable(this, 3).run();
        }
        ReceiverSessionManager.Progress progress = snapshot.progress;
        long now = System.currentTimeMillis();
        // Set once, at the first snapshot with a received symbol; elapsed time counts from it.
        if (firstSymbolTimeMs == 0L && progress.getReceivedSymbols() > 0) {
            firstSymbolTimeMs = now;
        }
        // Rates come from the samples of the last three seconds.
        rateSamples.add(new RateSample(now, progress.getFramesSeen(), progress.getReceivedSymbols()));
        // At least two samples always remain, so the window can stretch past three seconds when
        // updates are sparse. Example: samples at 0, 1000 and 4000 ms with now 4000: only the one
        // at 0 goes.
        while (rateSamples.size() > 2 && now - rateSamples.get(0).tMs > 3000L) {
            rateSamples.remove(0);
        }
        int total = progress.getTotalSymbols();
        int symbolSize = progress.getSymbolSize();
        // The sample just added is the last one; with only that one, span is 0 and the previous
        // rates stay.
        RateSample first = rateSamples.get(0);
        long span = now - first.tMs;
        if (span > 0) {
            // Frames per second over the window: 100 seen now, 40 at the first sample, 3000 ms
            // span, gives 60 * 1000 / 3000 = 20.
            currentRate = (int) ((progress.getFramesSeen() - first.decoded) * 1000L / span);
            // Long arithmetic keeps symbols times size times 1000 from overflowing int. Example:
            // 30 symbols of 1000 bytes in 3000 ms give 10000 B/s, shown as 80000 bit/s.
            currentBytesPerSec = (progress.getReceivedSymbols() - first.receivedSymbols) * (long) symbolSize * 1000L / span;
        }
        decodePerSec = currentRate;
        recentWireBps = currentBytesPerSec * 8;
        // 100 is shown only for a complete snapshot. Otherwise the value is capped at 99: 150 of
        // 200 symbols give 75, and 200 of 200 still incomplete give 99. With no total known, it is
        // 0.
        int percent = complete ? 100 : total > 0 ? Math.min(99, progress.getReceivedSymbols() * 100 / total) : 0;
        long elapsed = firstSymbolTimeMs > 0 ? now - firstSymbolTimeMs : 0L;
        updateUiState(new UiStateUpdater(progress, this, snapshot, complete ? "接收完成，正在保存…" : "正在接收…",
                percent, 0L, elapsed, symbolSize));
        if (complete) {
            // Storing does file and memory work, so it runs off the main thread.
            new Thread(this::storeReceived).start();
        }
    }

    private void storeReceived() {
        ReceiverSessionManager manager = sessionManager;
        try {
            if (manager.isSegmented()) {
                storeSegment(manager);
                return;
            }
            byte[] data = manager.assemble();
            if (data == null) {
                assemblyFailed(manager.lastError());
                return;
            }
            deliver(manager.fileName(), data, manager.crc32(), manager.crc32Known());
        } catch (OutOfMemoryError e) {
            runOnUiThread(new ScanStatusRunnable(this, 0));
        } catch (Exception e) {
            runOnUiThread(new ScanErrorRunnable(this, e, 1));
        }
    }

    private void assemblyFailed(String detail) {
        // A null or empty detail falls back to the generic failure status.
        runOnUiThread(detail != null && !detail.isEmpty() ? new ScanTextRunnable(this, detail, 0)
                : new ScanStatusRunnable(this, 1));
        restartSession();
    }

    private void storeSegment(ReceiverSessionManager manager) throws IOException {
        SegmentAssembler asm = assembler;
        // The assembler is reused while the root id matches; a segment of another task gets a new
        // one.
        if (asm == null || asm.rootSessionIdLo() != manager.rootSessionIdLo()
                || asm.rootSessionIdHi() != manager.rootSessionIdHi()) {
            asm = new SegmentAssembler(ContentStore.INSTANCE.root(this), manager);
            assembler = asm;
        }
        try {
            asm.storeSegment(manager);
        } catch (IOException e) {
            runOnUiThread(new ScanErrorRunnable(this, e, 0));
            restartSession();
            return;
        }
        if (!asm.isComplete()) {
            // segmentIndex counts from 0 and is shown from 1: index 2 of 5 reads "第 3/5 段".
            String note = "第 " + (manager.segmentIndex() + 1) + "/" + manager.segmentCount() + " 段已保存，请继续扫描下一段";
            // The restart clears the note first, so the segment note posted after it stays up.
            restartSession();
            runOnUiThread(new ScanTextRunnable(this, note, 1));
            runOnUiThread(new ScanStatusRunnable(this, 5));
            return;
        }
        // A random name keeps two assemblies in the cache from sharing a file.
        File out = new File(getCacheDir(), "assembled-" + UUID.randomUUID());
        if (!asm.assemble(out)) {
            // The partial output goes before the failure is shown.
            out.delete();
            assemblyFailed(asm.lastError());
            return;
        }
        String name = asm.fileName();
        // Cleared after a successful assembly, so the next segment starts a new task.
        asm.discard();
        assembler = null;
        // Assembly checked the file against the sender's CRC32 of the whole, which every segment carries.
        if (name.isEmpty() || name.endsWith("/")) {
            byte[] data = FilesKt.readBytes(out);
            out.delete();
            deliver(name, data, manager.crc32(), manager.crc32Known());
        } else {
            ContentStore.Entry entry = ContentStore.INSTANCE.saveFile(this, name, out, manager.crc32(),
                    !manager.crc32Known());
            open(new Intent(this, ReceiveDetailActivity.class)
                    .putExtra("FILE_PATH", entry.blobFile(this).getAbsolutePath()).putExtra("FILE_NAME", name));
        }
        // The resumed task is done: the next transfer may be any.
        decodePool.runExclusive(new ScanActivityAction(this, 4));
    }

    /** Stores a received text (empty name), bundle (name ending in /) or file, and opens its screen. */
    private void deliver(String name, byte[] data, long crc, boolean crcKnown) {
        ContentStore store = ContentStore.INSTANCE;
        if (name.isEmpty()) {
            // The text screen gets both the sender's CRC32 and the one computed here, to compare
            // them.
            ContentStore.Entry entry = store.save(this, "text", "文字消息.txt", data, crc, !crcKnown, null, null);
            open(new Intent(this, ReceiveTextActivity.class)
                    .putExtra("FILE_PATH", entry.blobFile(this).getAbsolutePath())
                    .putExtra("ENTRY_ID", entry.getId())
                    .putExtra("CRC32", crc)
                    .putExtra("CRC32_RECEIVED", crc32(data))
                    .putExtra("CRC32_UNKNOWN", !crcKnown));
        } else if (name.endsWith("/")) {
            // The title is the name without its final slash: "photos/" gives "photos".
            String title = name.substring(0, name.length() - 1);
            // One id shared by all members groups them as one bundle in the store.
            String bundleId = UUID.randomUUID().toString();
            List<Map.Entry<String, byte[]>> members = ReceiverSessionManager.unpackBundle(data);
            String[] paths = new String[members.size()];
            String[] names = new String[members.size()];
            for (int index = 0; index < paths.length; index++) {
                Map.Entry<String, byte[]> member = members.get(index);
                byte[] bytes = member.getValue();
                // Each member gets a CRC32 computed here and marked known; the sender's CRC32
                // covers the bundle as a whole.
                ContentStore.Entry entry = store.save(this, "file", member.getKey(), bytes, crc32(bytes), false,
                        bundleId, title);
                paths[index] = entry.blobFile(this).getAbsolutePath();
                names[index] = member.getKey();
            }
            open(new Intent(this, ReceiveBundleActivity.class).putExtra("FILE_PATHS", paths)
                    .putExtra("FILE_NAMES", names).putExtra("BUNDLE_TITLE", title));
        } else {
            ContentStore.Entry entry = store.save(this, "file", name, data, crc, !crcKnown, null, null);
            open(new Intent(this, ReceiveDetailActivity.class)
                    .putExtra("FILE_PATH", entry.blobFile(this).getAbsolutePath()).putExtra("FILE_NAME", name));
        }
    }

    private void open(Intent intent) {
        // deliver runs on a storing thread, so the screen is started on the UI thread.
        runOnUiThread(() -> startActivity(intent));
    }

    private static long crc32(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data);
        // The 32-bit CRC as an unsigned value in a long.
        return crc.getValue();
    }

    public static final void scanScreen(ScanActivity activity, p_2 composer, int $changed) {
        composer.V(-802115342);
        androidx.compose.foundation.layout.BoxWithConstraintsKt.BoxWithConstraints(
                androidx.compose.foundation.layout.b_2.b,
                new ScanScreenBody(activity, activity.uiState, activity.resultState), composer);
        i0_2 scope = composer.v();
        if (scope != null) {
            scope.d = new ScreenRestartLambda($changed, 11, activity);
        }
    }

    /** The progress ring with the percent and the file name (or the waiting text) inside it. */
    public static final void progressPanel(ScanActivity activity, float progress, String percentText, String statusLine,
            p_2 composer, int $changed) {
        composer.V(1468829077);
        w0.l_2 ring = androidx.compose.foundation.layout.b_2.e(w0.i.b, 200);
        W.Layouts.box(composer, ring, w0.a_2.T, () -> {
            androidx.compose.foundation.CanvasKt.Canvas(androidx.compose.foundation.layout.b_2.e(w0.i.b, 200),
                    new ProgressArcDrawer(progress), composer);
            W.Layouts.column(composer, w0.i.b, W.h_2.d, w0.a_2.X, () -> {
                i0.E0_2.a(percentText, null, ThemeColors.surfaceColor, y.c_2.z(36), null, c1.k_2.W, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0);
                i0.E0_2.a(statusLine, null, ThemeColors.errorColor, y.c_2.z(14), null, null, null, 0L, null,
                        new i1.f_2(3), 0L, 0, false, 1, 0, null, null, composer, 0, 0, 0);
            });
        });
        i0_2 scope = composer.v();
        if (scope != null) {
            scope.d = new ScanScreenContent(activity, progress, percentText, statusLine, $changed);
        }
    }

    /** Icon over a label, for the 文件, 设置 and 重扫 buttons. */
    public static final void actionButton(ScanActivity activity, G0.e_2 icon, String label, ScanActivityAction onClick,
            p_2 composer, int $changed) {
        composer.V(-1371214650);
        w0.l_2 modifier = androidx.compose.foundation.a_2.d(
                androidx.compose.foundation.layout.a_2.c(w0.i.b, 8), false, onClick, 7);
        W.Layouts.column(composer, modifier, W.h_2.c, w0.a_2.X, () -> {
            i0.S_2.a(icon, label, androidx.compose.foundation.layout.b_2.e(w0.i.b, 28), ThemeColors.surfaceColor,
                    composer, 0, 0);
            i0.E0_2.a(label, null, ThemeColors.surfaceColor, y.c_2.z(13), null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 0, 0, 0);
        });
        composer.v();
    }
}
