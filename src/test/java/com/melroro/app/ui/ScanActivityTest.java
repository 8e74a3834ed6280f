package com.melroro.app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.melroro.app.AppStart;
import com.melroro.app.scan.ContentStore;
import com.melroro.app.scan.SegmentAssembler;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.zip.CRC32;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import sender.QrSender;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<ScanActivity> controller;

    /**
     * Tests also call this part way through; scan then replaces controller, so each screen is torn
     * down once.
     */
    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private ScanActivity scan(Intent intent) {
        // Granted before setup; without it the screen starts a permission request, as the denial
        // test shows.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        controller = Robolectric.buildActivity(ScanActivity.class, intent).setup();
        return controller.get();
    }

    /** Shows one pass until a screen opens; returns the opened screen's intent. */
    private static Intent receive(ScanActivity activity, List<byte[]> pass) throws InterruptedException {
        // getNextStartedActivity hands each started intent out only once, so the first non-null
        // one is kept in the array and later polls cannot overwrite it with null.
        Intent[] opened = new Intent[1];
        AppStart.showUntil(pass, () -> (opened[0] = opened[0] != null ? opened[0]
                : shadowOf(activity).getNextStartedActivity()) != null);
        return opened[0];
    }

    /** A pass as a camera sees it: shuffled, its first frame lost and another read twice. */
    private static List<byte[]> lossy(List<byte[]> pass) {
        // Needs at least two frames. The fixed seed 7 gives every run the same order.
        List<byte[]> frames = new ArrayList<>(pass.subList(1, pass.size()));
        frames.add(frames.get(0));
        Collections.shuffle(frames, new Random(7));
        return frames;
    }

    @Test
    public void deniedCameraShowsTheNeed() {
        // No camera grant here, so setup starts the permission request that is answered below.
        controller = Robolectric.buildActivity(ScanActivity.class).setup();
        ScanActivity activity = controller.get();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra(f.RequestPermission.EXTRA_RESULTS, new int[] {PackageManager.PERMISSION_DENIED}));
        // Lets the denial result reach the screen before its texts are read.
        Views.idle();
        assertTrue(Views.texts(activity).contains("需要相机权限"));
    }

    @Test
    public void textFileAndBundleArriveThroughLossAndOpenTheirScreens() throws Exception {
        Intent text = receive(scan(new Intent()), lossy(QrSender.text("你好，扫码接收", 5).get(0)));
        assertEquals(ReceiveTextActivity.class.getName(), text.getComponent().getClassName());
        assertEquals("你好，扫码接收", new String(Files.readAllBytes(new File(text.getStringExtra("FILE_PATH")).toPath()),
                StandardCharsets.UTF_8));
        // The defaults differ (-1 and -2), so a missing extra fails instead of matching.
        assertEquals(text.getLongExtra("CRC32", -1), text.getLongExtra("CRC32_RECEIVED", -2));
        // The default is true, so a missing flag fails too.
        assertFalse(text.getBooleanExtra("CRC32_UNKNOWN", true));
        close();

        byte[] data = new byte[20000];
        new Random(3).nextBytes(data);
        Intent file = receive(scan(new Intent()), lossy(QrSender.file("photo.bin", data, 5, 0).get(0)));
        assertEquals(ReceiveDetailActivity.class.getName(), file.getComponent().getClassName());
        assertEquals("photo.bin", file.getStringExtra("FILE_NAME"));
        assertArrayEquals(data, Files.readAllBytes(new File(file.getStringExtra("FILE_PATH")).toPath()));
        close();

        List<byte[]> contents = Arrays.asList("a".getBytes(StandardCharsets.UTF_8), data);
        Intent bundle = receive(scan(new Intent()),
                lossy(QrSender.bundle("旅行", Arrays.asList("a.txt", "b.bin"), contents, 5, 0).get(0)));
        assertEquals(ReceiveBundleActivity.class.getName(), bundle.getComponent().getClassName());
        assertEquals("旅行", bundle.getStringExtra("BUNDLE_TITLE"));
        assertEquals(Arrays.asList("a.txt", "b.bin"), Arrays.asList(bundle.getStringArrayExtra("FILE_NAMES")));
        assertArrayEquals(data, Files.readAllBytes(new File(bundle.getStringArrayExtra("FILE_PATHS")[1]).toPath()));
        List<ContentStore.Entry> entries = ContentStore.INSTANCE.listEntries(app);
        // One text, one file and the bundle's two files; entry 0 is from the bundle, the last one
        // received.
        assertEquals(4, entries.size());
        assertEquals("旅行", entries.get(0).getBundleTitle());
    }

    @Test
    public void segmentsAreKeptSkippedWhenRepeatedAndAssembledOnResume() throws Exception {
        byte[] data = new byte[30000];
        new Random(5).nextBytes(data);
        List<List<byte[]>> segments = QrSender.file("big.bin", data, 5, 12000);
        assertEquals(3, segments.size());
        ScanActivity first = scan(new Intent());
        // Shows the first segment until the screen reports it saved; one segment is then held.
        AppStart.showUntil(segments.get(0), () -> Views.texts(first).contains("第 1/3 段已保存，请继续扫描下一段"));
        assertTrue(Views.texts(first).contains("第 1/3 段已保存，请继续扫描下一段"));
        assertEquals(1, AppStart.segmentsHeld(app));
        // Three frames of an already held segment are enough for it to be reported as skipped.
        AppStart.showUntil(segments.get(0).subList(0, 3),
                () -> Views.texts(first).contains("第 1/3 段已接收过，自动跳过"));
        assertTrue(Views.texts(first).contains("第 1/3 段已接收过，自动跳过"));
        // Stopped but not destroyed, so the first screen stays behind while the resumed one is
        // open.
        ActivityController<ScanActivity> behind = controller.pause().stop();

        SegmentAssembler.Task task = SegmentAssembler.Companion.listTasks(ContentStore.INSTANCE.root(app)).get(0);
        // The resume id picks the task the first segment left; other transfers are then ignored.
        ScanActivity resumed = scan(new Intent().putExtra("RESUME_ROOT_ID", task.getRootSessionIdHex()));
        AppStart.showUntil(QrSender.text("别的传输", 5).get(0),
                () -> Views.texts(resumed).contains("已忽略其他传输，继续等待选中的恢复任务…"));
        assertTrue(Views.texts(resumed).contains("已忽略其他传输，继续等待选中的恢复任务…"));
        // The ignored text opens no screen.
        assertNull(shadowOf(resumed).getNextStartedActivity());
        AppStart.showUntil(segments.get(1), () -> AppStart.segmentsHeld(app) == 2);
        Intent opened = receive(resumed, segments.get(2));
        assertEquals("big.bin", opened.getStringExtra("FILE_NAME"));
        assertArrayEquals(data, Files.readAllBytes(new File(opened.getStringExtra("FILE_PATH")).toPath()));
        // Assembly removes the task and stores one entry for the whole file.
        assertTrue(SegmentAssembler.Companion.listTasks(ContentStore.INSTANCE.root(app)).isEmpty());
        assertEquals(1, ContentStore.INSTANCE.listEntries(app).size());
        // The resumed task's screen ends; the first comes back to the front (before the other is destroyed).
        resumed.finish();
        controller.pause();
        behind.restart().resume();
        Views.idle();
        controller.stop().destroy();
        // The resumed screen is already destroyed, so @After tears down the first screen.
        controller = behind;
        // The first screen still takes a new transfer after coming back.
        Intent text = receive(first, QrSender.text("回到扫码", 5).get(0));
        assertEquals(ReceiveTextActivity.class.getName(), text.getComponent().getClassName());
    }

    @Test
    public void rescanResetsForTheNextTransfer() throws Exception {
        ScanActivity activity = scan(new Intent());
        receive(activity, QrSender.text("第一条", 5).get(0));
        assertTrue(Views.texts(activity).contains("100%"));
        // The overlay is drawn over the preview: on a 1080x2000 screen the 重扫 button lies inside it.
        View screen = activity.getWindow().getDecorView();
        // OR-ing a size with EXACTLY equals makeMeasureSpec for sizes below 2^30.
        screen.measure(1080 | View.MeasureSpec.EXACTLY, 2000 | View.MeasureSpec.EXACTLY);
        screen.layout(0, 0, 1080, 2000);
        View rescan = Views.clickable(screen, "重扫");
        int[] at = new int[2];
        rescan.getLocationInWindow(at);
        // The button has height and ends within the 2000-pixel window, so it is not pushed off the
        // screen.
        assertTrue(rescan.getHeight() > 0 && at[1] + rescan.getHeight() <= 2000);
        Views.click(activity, "重扫");
        // Rescan puts progress back to 0% and shows the waiting prompt again.
        assertTrue(Views.texts(activity).containsAll(Arrays.asList("0%", "请将摄像头对准发送端的二维码")));
        Intent second = receive(activity, QrSender.text("第二条", 5).get(0));
        assertEquals(ReceiveTextActivity.class.getName(), second.getComponent().getClassName());
        assertEquals(2, ContentStore.INSTANCE.listEntries(app).size());
    }

    @Test
    public void aFailedCheckShowsTheRecoveryFailure() throws Exception {
        // The sender's CRC32 of the data is changed in every frame (and each frame's own CRC made to fit it).
        List<byte[]> frames = new ArrayList<>();
        for (byte[] frame : QrSender.text("损坏", 5).get(0)) {
            // Cloned, so the sender's frames stay unchanged.
            ByteBuffer buffer = ByteBuffer.wrap(frame.clone());
            buffer.putInt(65, buffer.getInt(65) ^ 1);
            CRC32 crc = new CRC32();
            // The last four bytes hold the frame's CRC32 over all bytes before them, written
            // big-endian as ByteBuffer does by default.
            crc.update(buffer.array(), 0, frame.length - 4);
            buffer.putInt(frame.length - 4, (int) crc.getValue());
            frames.add(buffer.array());
        }
        ScanActivity activity = scan(new Intent());
        // Waits for the first toast, which must be the recovery failure.
        AppStart.showUntil(frames, () -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("恢复失败: "));
        // Nothing is stored when recovery fails.
        assertTrue(ContentStore.INSTANCE.listEntries(app).isEmpty());
    }
}
