package com.melroro.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReceiveTextActivityTest {
    /**
     * Ten characters, shown as "10 字"; its UTF-8 form is 16 bytes, so the screen counts
     * characters, not bytes.
     */
    private static final String TEXT = "你好，MelroRo";

    private static ReceiveTextActivity open(Intent intent) {
        return Robolectric.buildActivity(ReceiveTextActivity.class, intent).setup().get();
    }

    private static File stored(byte[] bytes) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "blob");
        Files.write(file.toPath(), bytes);
        return file;
    }

    private static long crc(String text) {
        CRC32 crc = new CRC32();
        crc.update(text.getBytes(StandardCharsets.UTF_8));
        return crc.getValue();
    }

    /**
     * The expected CRC32 is always TEXT's, whatever text is given; tests vary only the received
     * value and the unknown flag.
     */
    private static Intent withText(String text, long received, boolean unknown) {
        return new Intent().putExtra("TEXT", text).putExtra("CRC32", crc(TEXT)).putExtra("CRC32_RECEIVED", received)
                .putExtra("CRC32_UNKNOWN", unknown);
    }

    /** The title of the save dialog 保存为 .txt opens. */
    private static String saveTitle(String fileNameExtra) {
        ReceiveTextActivity activity = open(withText(TEXT, crc(TEXT), false).putExtra("FILE_NAME", fileNameExtra));
        Views.click(activity, "保存为 .txt");
        // The save button starts a create-document request, and the suggested name comes back as
        // its title extra.
        return shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TITLE);
    }

    @Test
    public void receivedTextIsShownCheckedCopiedSharedSavedAndClosed() throws Exception {
        // As the scan screen opens it: the stored text's path and both checksums.
        File file = stored(TEXT.getBytes(StandardCharsets.UTF_8));
        ReceiveTextActivity activity = open(new Intent().putExtra("FILE_PATH", file.getPath())
                .putExtra("CRC32", crc(TEXT)).putExtra("CRC32_RECEIVED", crc(TEXT)).putExtra("CRC32_UNKNOWN", false));
        assertTrue(Views.texts(activity).containsAll(Arrays.asList("文字接收成功", TEXT, "10 字", "✓ CRC32 校验通过")));

        Views.click(activity, "复制文字");
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(TEXT, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Views.click(activity, "分享");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(TEXT, send.getStringExtra(Intent.EXTRA_TEXT));

        Views.click(activity, "保存为 .txt");
        Intent create = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        assertEquals("文字消息.txt", create.getStringExtra(Intent.EXTRA_TITLE));
        File chosen = File.createTempFile("chosen", ".txt");
        // Answering the request with a file Uri makes the activity write the text there and toast
        // 已保存.
        shadowOf(activity).receiveResult(create, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));
        assertEquals(TEXT, new String(Files.readAllBytes(chosen.toPath()), StandardCharsets.UTF_8));
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());

        Views.click(activity, "重新扫码");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void checkLineShowsAMismatchHidesWhenUnknownAndAnEmptyTextIsUnavailable() throws Exception {
        // Flipping the lowest bit gives a received CRC that can never equal the expected one.
        List<String> wrong = Views.texts(open(withText(TEXT, crc(TEXT) ^ 1, false)));
        assertTrue(wrong.contains("✗ 校验失败（数据可能损坏）"));

        File file = stored("打开的文件".getBytes(StandardCharsets.UTF_8));
        // With only the unknown flag and no checksums, the check line is left out, so no text
        // holds 校验; 打开的文件 counts as "5 字".
        List<String> unknown = Views.texts(open(new Intent().putExtra("FILE_PATH", file.getPath())
                .putExtra("CRC32_UNKNOWN", true)));
        assertTrue(unknown.containsAll(Arrays.asList("文字接收成功", "打开的文件", "5 字")));
        assertFalse(String.join("\n", unknown).contains("校验"));

        // An empty text, even with unknown set, shows as unavailable; saving then starts nothing
        // and only toasts.
        ReceiveTextActivity empty = open(withText("", 0, true));
        assertTrue(Views.texts(empty).containsAll(Arrays.asList("文字数据不可用", "0 字")));
        Views.click(empty, "保存为 .txt");
        assertNull(shadowOf(empty).getNextStartedActivity());
        assertEquals("没有可用的文字", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checksumsAreReadAsUnsignedLongsOrWidenedInts() {
        // 4294967295 is 2^32 − 1, the largest CRC32, kept unchanged as a long.
        assertEquals(4294967295L, ReceiveTextActivity.getUnsignedLongExtra(new Intent().putExtra("C", 4294967295L), "C"));
        // No long, or a negative one, is reread as an int widened unsigned; a long -1 holds no int, so 0.
        assertEquals(4294967295L, ReceiveTextActivity.getUnsignedLongExtra(new Intent().putExtra("C", -1), "C"));
        assertEquals(0L, ReceiveTextActivity.getUnsignedLongExtra(new Intent().putExtra("C", -1L), "C"));
        assertEquals(0L, ReceiveTextActivity.getUnsignedLongExtra(new Intent(), "C"));
    }

    @Test
    public void fileNameGetsATxtEndingUnlessItHasOne() {
        // A name of only spaces falls back to the default 文字消息.txt.
        assertEquals("文字消息.txt", saveTitle("   "));
        assertEquals("notes.txt", saveTitle("notes"));
        // The ending check ignores case, so .TXT is kept and nothing is added.
        assertEquals("Notes.TXT", saveTitle("Notes.TXT"));
    }
}
