package com.melroro.app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentStoreTest {
    /**
     * ContentStore.INSTANCE outlives a single test, so setUp clears it and every test starts from
     * an empty store.
     */
    private final ContentStore store = ContentStore.INSTANCE;
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        store.clearAll(context);
    }

    /**
     * The name doubles as the content. The bundle title is derived from the id and is null for a
     * loose entry, so each field's round trip shows in names().
     */
    private ContentStore.Entry save(String name, String bundleId) {
        return store.save(context, "file", name, name.getBytes(StandardCharsets.UTF_8), 0L, true, bundleId,
                bundleId == null ? null : "打包 " + bundleId);
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (ContentStore.Entry entry : store.listEntries(context)) {
            names.add(entry.getName() + "|" + entry.getBundleId() + "|" + entry.getBundleTitle());
        }
        return names;
    }

    @Test
    public void bundleFieldsRoundTripAndDeleteBundleRemovesOnlyThatBundle() {
        ContentStore.Entry a1 = save("a1.txt", "A");
        save("a2.txt", "A");
        save("b1.txt", "B");
        save("loose.txt", null);
        // listEntries returns newest first, so the last saved comes first. A null bundle id and
        // title read back as null.
        assertEquals(List.of("loose.txt|null|null", "b1.txt|B|打包 B", "a2.txt|A|打包 A", "a1.txt|A|打包 A"), names());

        store.deleteBundle(context, "A");
        assertEquals(List.of("loose.txt|null|null", "b1.txt|B|打包 B"), names());
        // Deleting a bundle removes its members' blob files as well as their listing.
        assertFalse(a1.blobFile(context).exists());
    }

    @Test
    public void deleteEntryAndClearAllIncludingSegments() throws Exception {
        ContentStore.Entry gone = save("gone.txt", null);
        save("kept.txt", null);
        store.deleteEntry(context, gone.getId());
        assertEquals(List.of("kept.txt|null|null"), names());

        // The segments tree holds no entries, yet clearAll must remove it too.
        File segment = new File(store.root(context), "segments/task/0.bin");
        segment.getParentFile().mkdirs();
        Files.write(segment.toPath(), new byte[] {1});
        store.clearAll(context);
        assertEquals(List.of(), names());
        assertFalse(new File(store.root(context), "segments").exists());
    }

    @Test
    public void freshReadListsTheSameEntries() throws Exception {
        byte[] text = "你好".getBytes(StandardCharsets.UTF_8);
        // This CRC has a leading zero digit, so getCrcHex is checked to pad to eight hex digits.
        ContentStore.Entry first = store.save(context, "text", "文字消息.txt", text, 0x0abcdef0L, false, null, null);
        File source = new File(context.getCacheDir(), "assembled.bin");
        Files.write(source.toPath(), new byte[300]);
        // saveFile takes over the source file; it must be gone afterwards.
        ContentStore.Entry second = store.saveFile(context, "big.bin", source, 0L, true);

        // List equality compares the Entry objects returned by save with those read back.
        assertEquals(List.of(second, first), store.listEntries(context));
        assertEquals("0abcdef0", first.getCrcHex());
        assertEquals(300, second.getSize());
        assertFalse(source.exists());
        assertTrue(java.util.Arrays.equals(text, Files.readAllBytes(first.blobFile(context).toPath())));
    }

    @Test
    public void aTextLikeNameHasAnExtensionAfterAnInnerDotInAnyCase() {
        // The check ignores case. A name that is only a leading dot, or ends in a dot, has no
        // extension.
        assertTrue(TextLike.INSTANCE.isTextLikeName("Notes.TXT"));
        assertFalse(TextLike.INSTANCE.isTextLikeName(".txt"));
        assertFalse(TextLike.INSTANCE.isTextLikeName("notes."));
    }
}
