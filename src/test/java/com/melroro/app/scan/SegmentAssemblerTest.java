package com.melroro.app.scan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.junit.rules.TemporaryFolder;

import sender.QrSender;

// Under Robolectric like every test, so that all load the native library in the one sandbox class loader.
@RunWith(RobolectricTestRunner.class)
public class SegmentAssemblerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void segmentsAssembleIntoTheOriginalAndAWrongCrcFails() throws Exception {
        File root = tmp.getRoot(), out = new File(root, "out.txt");
        byte[] data = ReceiverSessionManagerTest.sample(300_000, 5);
        // The 30_000 limit splits the roughly 300 KB input into at least three sessions.
        List<List<byte[]>> sessions = QrSender.file("big.txt", data, 10, 30_000);
        int n = sessions.size();
        assertTrue(n >= 3);
        ReceiverSessionManager m = null;
        // Received last first, each with its own assembler as after a restart.
        for (int k = 0; k < n; k++) {
            m = ReceiverSessionManagerTest.receive(ReceiverSessionManagerTest.lossy(sessions.get(n - 1 - k)));
            assertTrue(m.isSegmented());
            SegmentAssembler asm = new SegmentAssembler(root, m);
            // A segment is not on disk until storeSegment runs.
            assertFalse(SegmentAssembler.Companion.hasStoredSegment(root, m.rootSessionIdLo(), m.rootSessionIdHi(), m.segmentIndex()));
            if (k == 0) {
                // Assembling with segments missing must fail with an error.
                assertFalse(asm.assemble(out));
                assertTrue(asm.lastError().startsWith("缺少分段"));
            }
            asm.storeSegment(m);
            assertTrue(asm.hasSegment(m.segmentIndex()));
            assertTrue(SegmentAssembler.Companion.hasStoredSegment(root, m.rootSessionIdLo(), m.rootSessionIdHi(), m.segmentIndex()));
        }
        SegmentAssembler.Task task = SegmentAssembler.Companion.listTasks(root).get(0);
        assertEquals(n, task.getReceivedCount());
        // parseRootIdHex returns hi before lo, the reverse of the argument order used above.
        assertArrayEquals(new long[] {m.rootSessionIdHi(), m.rootSessionIdLo()},
                SegmentAssembler.parseRootIdHex(task.getRootSessionIdHex()));

        // A new assembler reloads its state from the stored segments alone.
        SegmentAssembler asm = new SegmentAssembler(root, m);
        assertTrue(asm.isComplete());
        assertTrue(asm.lastError(), asm.assemble(out));
        assertEquals("big.txt", asm.fileName());
        assertArrayEquals(data, Files.readAllBytes(out.toPath()));

        File meta = new File(root, "segments/" + task.getRootSessionIdHex() + "/meta.properties");
        Properties p = new Properties();
        try (FileInputStream in = new FileInputStream(meta)) {
            p.load(in);
        }
        // The expected CRC is read from meta.properties. Overwriting it must make assembly fail.
        p.setProperty("crc32", "deadbeef");
        try (FileOutputStream os = new FileOutputStream(meta)) {
            p.store(os, null);
        }
        asm = new SegmentAssembler(root, m);
        assertFalse(asm.assemble(out));
        assertTrue(asm.lastError(), asm.lastError().startsWith("CRC32 mismatch: expected deadbeef"));
        // A failed assembly leaves no output file behind.
        assertFalse(out.exists());

        // discard removes the whole task from disk.
        asm.discard();
        assertTrue(SegmentAssembler.Companion.listTasks(root).isEmpty());
    }
}
