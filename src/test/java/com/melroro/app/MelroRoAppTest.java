package com.melroro.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.melroro.app.scan.ContentStore;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MelroRoAppTest {

    static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    @Test
    public void startMigratesLegacyFilesOnceAndEmptiesCache() throws Exception {
        MelroRoApp app = (MelroRoApp) RuntimeEnvironment.getApplication();
        Context context = app;
        // A file in the legacy received folder, which the start moves into the content store.
        write(new File(context.getFilesDir(), "received/报告.txt"), "legacy");
        // A stale share file; the start empties the whole cache.
        write(new File(context.getCacheDir(), "share/x.bin"), "stale");

        app.onCreate();
        app.onCreate(); // every start calls it; the second finds nothing to migrate

        List<ContentStore.Entry> entries = ContentStore.INSTANCE.listEntries(context);
        // One entry only: the second start adds no duplicate.
        assertEquals(1, entries.size());
        ContentStore.Entry entry = entries.get(0);
        assertEquals("file", entry.getKind());
        assertEquals("报告.txt", entry.getName());
        // A legacy file has no CRC32, so its hex is empty.
        assertEquals("", entry.getCrcHex());
        assertArrayEquals("legacy".getBytes(StandardCharsets.UTF_8),
                java.nio.file.Files.readAllBytes(entry.blobFile(context).toPath()));
        // The legacy folder is gone once its files are moved.
        assertFalse(new File(context.getFilesDir(), "received").exists());
        assertEquals(0, context.getCacheDir().list().length);
    }
}
