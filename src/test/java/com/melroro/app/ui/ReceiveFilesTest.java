package com.melroro.app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReceiveFilesTest {
    private static final byte[] NOTE = "第一行\n".getBytes(StandardCharsets.UTF_8);
    /**
     * 0xff and 0xfe never occur in valid UTF-8, so opening this file as text is refused.
     */
    private static final byte[] NOT_UTF8 = {(byte) 0xff, (byte) 0xfe, 'A'};
    private static final byte[] DATA = {0, 1, 2, 3, 4};

    private static File stored(String name, byte[] bytes) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    /** Answers the save dialog the activity opened with a new file (or cancels it) and returns that file. */
    private static File answerSave(Activity activity, String title, boolean ok) throws Exception {
        Intent create = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        assertEquals(title, create.getStringExtra(Intent.EXTRA_TITLE));
        // On cancel nothing may be written here, so the file stays empty.
        File chosen = File.createTempFile("chosen", ".bin");
        // The Uri is sent even on cancel; only the result code tells the two apart.
        shadowOf(activity).receiveResult(create, ok ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
                new Intent().setData(Uri.fromFile(chosen)));
        return chosen;
    }

    private static byte[] read(File file) throws Exception {
        return Files.readAllBytes(file.toPath());
    }

    /** The intent inside the chooser the activity started. */
    private static Intent shared(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static byte[] content(Uri uri) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            return in.readAllBytes();
        }
    }

    private static ReceiveBundleActivity bundle(File... files) {
        String[] paths = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            paths[i] = files[i].getPath();
        }
        // Names pair with paths by position.
        return Robolectric.buildActivity(ReceiveBundleActivity.class, new Intent().putExtra("FILE_PATHS", paths)
                .putExtra("FILE_NAMES", new String[] {"说明.txt", "乱码.txt", "数据.bin"})
                .putExtra("BUNDLE_TITLE", "资料")).setup().get();
    }

    @Test
    public void detailShowsTheFileSharesItSavesItAndCloses() throws Exception {
        File file = stored("blob", DATA);
        ReceiveDetailActivity activity = Robolectric.buildActivity(ReceiveDetailActivity.class,
                new Intent().putExtra("FILE_PATH", file.getPath()).putExtra("FILE_NAME", "报告.pdf")).setup().get();
        // DATA holds 5 bytes, hence "5 B".
        assertTrue(Views.texts(activity).containsAll(Arrays.asList("文件接收成功", "报告.pdf", "5 B")));

        Views.click(activity, "分享");
        Intent send = shared(activity);
        assertEquals("application/pdf", send.getType());
        assertArrayEquals(DATA, content(send.getParcelableExtra(Intent.EXTRA_STREAM)));

        Views.click(activity, "保存到…");
        assertArrayEquals(DATA, read(answerSave(activity, "报告.pdf", true)));
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());

        Views.click(activity, "重新扫码");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void detailOfAMissingFileOnlySaysSo() {
        // For a missing file, save and share only toast and start nothing.
        File gone = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gone");
        ReceiveDetailActivity activity = Robolectric.buildActivity(ReceiveDetailActivity.class,
                new Intent().putExtra("FILE_PATH", gone.getPath()).putExtra("FILE_NAME", "a.zip")).setup().get();
        Views.click(activity, "保存到…");
        assertEquals("没有可保存的文件", ShadowToast.getTextOfLatestToast());
        Views.click(activity, "分享");
        assertEquals("没有可分享的文件", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void bundleListsSavesSharesAndOpensEachFile() throws Exception {
        ReceiveBundleActivity activity = bundle(stored("a", NOTE), stored("b", NOT_UTF8), stored("c", DATA));
        View screen = activity.getWindow().getDecorView();
        // 18 B = 10 (three 3-byte chars plus a newline) + 3 + 5.
        assertTrue(Views.texts(activity).containsAll(Arrays.asList("资料", "3 个文件 · 18 B", "说明.txt", "乱码.txt",
                "数据.bin")));

        // Save all asks for one file at a time in list order, and nothing after the last.
        Views.click(activity, "全部保存");
        assertArrayEquals(NOTE, read(answerSave(activity, "说明.txt", true)));
        assertArrayEquals(NOT_UTF8, read(answerSave(activity, "乱码.txt", true)));
        assertArrayEquals(DATA, read(answerSave(activity, "数据.bin", true)));
        assertNull(shadowOf(activity).getNextStartedActivity());

        Views.click(activity, "分享全部");
        Intent send = shared(activity);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        List<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(3, uris.size());
        // The URIs follow list order, so index 1 is the non-UTF-8 file.
        assertArrayEquals(NOT_UTF8, content(uris.get(1)));

        Views.click(activity, "说明.txt");
        Intent text = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReceiveTextActivity.class.getName(), text.getComponent().getClassName());
        assertEquals("第一行\n", text.getStringExtra("TEXT"));
        Views.click(activity, "乱码.txt");
        // Invalid UTF-8 gives a toast and opens no activity.
        assertEquals("该文件不是有效的 UTF-8 文本", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        Views.click(activity, "数据.bin");
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertArrayEquals(DATA, content(view.getData()));

        // Buttons inside a row act on that file alone.
        View dataRow = Views.clickable(screen, "数据.bin");
        Views.click(dataRow, "保存");
        assertArrayEquals(DATA, read(answerSave(activity, "数据.bin", true)));
        Views.click(dataRow, "分享");
        assertArrayEquals(DATA, content(shared(activity).getParcelableExtra(Intent.EXTRA_STREAM)));

        Views.click(activity, "重新扫码");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveAllGoesOnPastACancelledAndAVanishedFile() throws Exception {
        // Neither a cancelled save nor a vanished file stops save all; the third file is still
        // written.
        File vanished = stored("b", NOT_UTF8);
        ReceiveBundleActivity activity = bundle(stored("a", NOTE), vanished, stored("c", DATA));
        // Deleted after the activity is built, so the file is listed but missing when saved.
        assertTrue(vanished.delete());

        Views.click(activity, "全部保存");
        assertEquals(0, read(answerSave(activity, "说明.txt", false)).length);
        answerSave(activity, "乱码.txt", true);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("保存失败"));
        assertArrayEquals(DATA, read(answerSave(activity, "数据.bin", true)));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
