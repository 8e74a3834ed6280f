package com.melroro.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.ui.compose.BundleRow;
import app.ui.compose.FileRow;
import app.ui.compose.Row;
import app.ui.compose.TaskRow;

import com.melroro.app.scan.ContentStore;
import com.melroro.app.scan.ReceiverSessionManager;
import com.melroro.app.scan.SegmentAssembler;
import com.melroro.app.scan.TextLike;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.zip.CRC32;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import sender.QrSender;

@RunWith(RobolectricTestRunner.class)
public class FileListActivityTest {
    private final Context c = RuntimeEnvironment.getApplication();

    /**
     * Each sleep keeps creation times distinct, so newest-first order is deterministic. The CRC
     * comes from the bytes, so the CRC32 extras can be checked.
     */
    private ContentStore.Entry save(String kind, String name, String text, String bundleId) throws Exception {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        Thread.sleep(3); // apart from a task's time
        return ContentStore.INSTANCE.save(c, kind, name, bytes, crc(bytes), false, bundleId, bundleId == null ? null : "Pack");
    }

    private static long crc(byte[] bytes) {
        CRC32 crc = new CRC32();
        crc.update(bytes);
        return crc.getValue();
    }

    /** An unfinished task holding segment 2 of 4; its root id. */
    private String task() throws Exception {
        // Random data does not compress. 200_000 bytes at 60_000 per segment give 4 segments, and
        // get(1) is the second.
        byte[] data = new byte[200_000];
        new Random(3).nextBytes(data);
        ReceiverSessionManager m = new ReceiverSessionManager();
        for (byte[] frame : QrSender.file("big.bin", data, 10, 60_000).get(1)) {
            m.ingest(frame);
        }
        // One stored segment of four leaves the task unfinished, listed as 1/4.
        new SegmentAssembler(ContentStore.INSTANCE.root(c), m).storeSegment(m);
        return SegmentAssembler.Companion.listTasks(ContentStore.INSTANCE.root(c)).get(0).getRootSessionIdHex();
    }

    private static FileListActivity open() {
        return Robolectric.buildActivity(FileListActivity.class).setup().get();
    }

    private String read(Uri uri) throws Exception {
        try (InputStream in = c.getContentResolver().openInputStream(uri)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static k0.U_2 state(Object value) {
        return k0.q_2.G(value, k0.P_2.W);
    }

    private static List<String> keys(List rows) {
        List<String> keys = new ArrayList<>();
        for (Object row : rows) {
            keys.add(((Row) row).rowKey());
        }
        return keys;
    }

    @Test
    public void historyJob() throws Exception {
        // An empty history shows only the title and the empty message.
        assertEquals(Arrays.asList("接收历史", "暂无接收文件或待恢复任务"), Views.texts(open()));
        String taskId = task();
        save("file", "a.bin", "abc", null);
        save("file", "m2.txt", "two", "B");
        save("file", "m1.txt", "one", "B");
        ContentStore.Entry lost = save("file", "lost.bin", "x", null);
        save("text", "文字消息.txt", "hello", null);
        // The entry stays listed after its blob is gone; clicking it only toasts.
        lost.blobFile(c).delete();
        FileListActivity a = open();
        String shown = Views.texts(a).toString();
        // Rows run newest first. The bundle is dated by its newest member, and the task, made
        // first, comes last.
        assertTrue(shown, shown.matches(".*文字消息, hello.*lost.bin.*Pack, 2 个文件.*a.bin.*分段任务 1/4 段.*"));

        Views.click(a, "文字消息");
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(ReceiveTextActivity.class.getName(), i.getComponent().getClassName());
        // A stored entry passes the same CRC as both expected and received.
        assertEquals(crc("hello".getBytes()), i.getLongExtra("CRC32", 0));
        assertEquals(i.getLongExtra("CRC32", 0), i.getLongExtra("CRC32_RECEIVED", 1));
        Views.click(a, "a.bin");
        // The viewer copy is made off the main thread, so this polls for up to 500 × 10 ms = 5 s.
        for (int n = 0; n < 500 && (i = shadowOf(a).getNextStartedActivity()) == null; n++) {
            Thread.sleep(10); // the copy for the viewer is made on a thread
            Views.idle();
        }
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("abc", read(i.getData()));
        Views.click(a, "lost.bin");
        assertEquals("文件已丢失", ShadowToast.getTextOfLatestToast());
        Views.click(a, "Pack");
        // Members are sorted by name, so m1 comes before m2 though saved after it.
        assertEquals(Arrays.asList("← 返回", "Pack", "m1.txt", "one"), Views.texts(a).subList(0, 4));
        Views.click(a, "← 返回");
        assertTrue(Views.texts(a).contains("接收历史"));
        Views.click(a, "继续恢复");
        i = shadowOf(a).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(taskId, i.getStringExtra("RESUME_ROOT_ID"));

        // A long click enters selection mode. After that, clicking the bundle selects it instead
        // of opening it.
        Views.clickable(a.getWindow().getDecorView(), "a.bin").performLongClick();
        Views.idle();
        assertTrue(Views.texts(a).contains("已选 1 个"));
        Views.click(a, "Pack");
        assertTrue(Views.texts(a).contains("已选 2 个"));
        Views.click(a, "分享");
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        List<String> shared = new ArrayList<>();
        for (Uri uri : send.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM)) {
            shared.add(read(uri));
        }
        // Shared in list order: the bundle's members in name order, then a.bin.
        assertEquals(Arrays.asList("one", "two", "abc"), shared);
        Views.click(a, "保存");
        List<String> saved = new ArrayList<>();
        // One create-document request per file, each answered in turn until none is left.
        for (Intent doc; (doc = shadowOf(a).getNextStartedActivity()) != null; ) {
            File out = File.createTempFile("saved", null, c.getCacheDir());
            shadowOf(a).receiveResult(doc, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(out)));
            Views.idle();
            saved.add(new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8));
        }
        assertEquals(shared, saved);
        Views.click(a, "删除");
        assertTrue(Views.dialogTexts().contains("确定删除选中的 2 项？此操作不可撤销。"));
        // Cancelling keeps the selection.
        Views.clickInDialog("取消");
        assertTrue(Views.dialogTexts().isEmpty());
        assertTrue(Views.texts(a).contains("已选 2 个"));
        Views.click(a, "删除");
        Views.clickInDialog("删除");
        assertFalse(Views.texts(a).contains("Pack") || Views.texts(a).contains("a.bin"));

        // A row's own delete asks twice: first for the text message, then as a one-item selection.
        Views.click(Views.clickable(a.getWindow().getDecorView(), "文字消息"), "删除");
        assertEquals(Arrays.asList("删除文字消息", "确定删除这条文字消息？", "取消", "删除"), Views.dialogTexts());
        Views.clickInDialog("删除");
        assertTrue(Views.dialogTexts().contains("确定删除选中的 1 项？此操作不可撤销。"));
        Views.clickInDialog("删除");
        assertFalse(Views.texts(a).contains("文字消息"));
        Views.click(a, "删除任务");
        Views.clickInDialog("删除");
        assertTrue(SegmentAssembler.Companion.listTasks(ContentStore.INSTANCE.root(c)).isEmpty());
        Views.click(a, "清空");
        assertTrue(Views.dialogTexts().contains("清空全部"));
        Views.clickInDialog("清空");
        assertEquals(Arrays.asList("接收历史", "暂无接收文件或待恢复任务"), Views.texts(a));
        assertTrue(ContentStore.INSTANCE.listEntries(c).isEmpty());
    }

    // loadItems: sorting and grouping

    @Test
    public void rowsAreNewestFirstWithBundlesDatedByTheirNewestMemberAndMembersByName() throws Exception {
        ContentStore.Entry old = save("file", "old.bin", "1", null);
        save("file", "a2.txt", "22", "B");
        String taskId = task();
        ContentStore.Entry newer = save("file", "new.bin", "3", null);
        ContentStore.Entry b1 = save("file", "B1.txt", "4", "B");
        FileListActivity a = open();
        List rows = a.loadItems(null);
        // Keys are "b:" plus the bundle id, "t:" plus the task id, or the entry id. B1, saved
        // last, dates the bundle to the top.
        assertEquals(Arrays.asList("b:B", newer.getId(), "t:" + taskId, old.getId()), keys(rows));
        BundleRow bundle = (BundleRow) rows.get(0);
        assertEquals("Pack", bundle.title);
        assertEquals(b1.getCreatedAt(), bundle.createdAt);
        // The members hold "22" and "4", so 2 + 1 = 3 bytes.
        assertEquals(3, bundle.totalSize);
        List<String> members = new ArrayList<>();
        for (Object row : a.loadItems("B")) {
            members.add(((FileRow) row).entry.getName());
        }
        // a2.txt comes before B1.txt, so the name order ignores case; plain char order would put
        // 'B' before 'a'.
        assertEquals(Arrays.asList("a2.txt", "B1.txt"), members);
    }

    @Test
    public void aCorruptEntryLeavesTheTasksAndToastsOnce() throws Exception {
        ContentStore.Entry entry = save("file", "a.bin", "abc", null);
        String taskId = task();
        // A malformed meta.json beside the blob drops that entry. The tasks still load, and one
        // toast reports it.
        Files.write(new File(entry.blobFile(c).getParentFile(), "meta.json").toPath(), "{".getBytes());
        FileListActivity a = open();
        assertEquals(Collections.singletonList("t:" + taskId), keys(a.loadItems(null)));
        Views.idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("读取接收记录失败"));
    }

    @Test
    public void toggleSelectionAddsAndRemovesIntoANewSetAndNeverEntersSelectMode() {
        k0.U_2 selection = state(null);
        // With no selection, a toggle changes nothing and does not start selecting.
        Row task = new TaskRow(new SegmentAssembler.Task(1, 2, 4, 1, 0));
        Row bundle = new BundleRow("B", "Pack", Collections.emptyList(), 0, 0);
        FileListActivity.toggleSelection(selection, task);
        assertNull(selection.getValue());
        Set<String> start = new LinkedHashSet<>(Collections.singletonList("x"));
        selection.setValue(start);
        FileListActivity.toggleSelection(selection, bundle);
        FileListActivity.toggleSelection(selection, task);
        // Each toggle stores a new set, keeping insertion order.
        assertNotSame(start, selection.getValue());
        assertEquals(Arrays.asList("x", "b:B", task.rowKey()), new ArrayList<>((Set) selection.getValue()));
        FileListActivity.toggleSelection(selection, bundle);
        assertEquals(Arrays.asList("x", task.rowKey()), new ArrayList<>((Set) selection.getValue()));
    }

    @Test
    public void previewIsTheFirstNonBlankLineTrimmedTo60CharsOfSmallTextOnly() throws Exception {
        // 70 chars are cut to 60. Leading blank lines are skipped, and surrounding whitespace is
        // trimmed, as "# Title " shows.
        String line = "0123456789".repeat(7);
        FileListActivity a = open();
        ContentStore.Entry text = save("text", "文字消息.txt", "\n \t\n   " + line + "  \nsecond", null);
        assertEquals(line.substring(0, 60), a.previewText(text));
        assertEquals("# Title", a.previewText(save("file", "notes.md", "\n# Title \n", null)));
        assertEquals("", a.previewText(save("file", "data.bin", "hello", null)));
        // Only the size field exceeds MAX_TEXT_BYTES, so no preview is drawn.
        ContentStore.Entry large = new ContentStore.Entry(text.getId(), "text", text.getName(),
                TextLike.MAX_TEXT_BYTES + 1, text.getCreatedAt(), null, null, text.getCrcHex(), false);
        assertEquals("", a.previewText(large));
    }
}
