package com.melroro.app.scan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import camera.CameraImage;

import com.google.zxing.common.BitMatrix;
import com.melroro.app.nativelib.NativeBridge;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sender.QrSender;

// Under Robolectric like every test, so that all load the native library in the one sandbox class loader.
@RunWith(RobolectricTestRunner.class)
public class ReceiverSessionManagerTest {

    /** Words of a small vocabulary: compressible like real text, still a few hundred KB. */
    static byte[] sample(int size, long seed) {
        // The fixed seed gives the same bytes every run. size counts chars, and each 伽马 char takes
        // 3 UTF-8 bytes, so the result is usually longer than size.
        Random r = new Random(seed);
        StringBuilder sb = new StringBuilder();
        while (sb.length() < size) sb.append("alpha beta 伽马 delta 0123 ".split(" ")[r.nextInt(5)]).append(r.nextInt(97)).append(' ');
        return sb.substring(0, size).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Reads an unsigned big-endian short at 101 as a length, skips that many bytes past 103 plus 8
     * more, and returns the unsigned short found there. Below, 0 marks the first source symbol,
     * and values of 64 and up are the repair symbols of a 64-symbol block.
     */
    static int esi(byte[] frame) {
        ByteBuffer f = ByteBuffer.wrap(frame);
        return f.getShort(103 + (f.getShort(101) & 0xFFFF) + 8) & 0xFFFF;
    }

    /** Without the first source symbol of every block, shuffled, every fifth frame twice. */
    static List<byte[]> lossy(List<byte[]> frames) {
        List<byte[]> out = new ArrayList<>();
        for (int i = 0; i < frames.size(); i++) {
            // Dropping every symbol 0 forces each block to be rebuilt partly from repair symbols.
            if (esi(frames.get(i)) == 0) continue;
            out.add(frames.get(i));
            // Duplicates at every fifth index check that repeated frames are harmless. The shuffle
            // seed keeps the order reproducible.
            if (i % 5 == 0) out.add(frames.get(i));
        }
        Collections.shuffle(out, new Random(7));
        return out;
    }

    /** Feeds every frame, checking that progress only rises and ends complete. */
    static ReceiverSessionManager receive(List<byte[]> frames) {
        ReceiverSessionManager m = new ReceiverSessionManager();
        int last = -1;
        for (byte[] f : frames) {
            // Every frame fed here is valid, so ingest must always report a status.
            assertNotNull(m.ingest(f));
            ReceiverSessionManager.Progress p = m.progress();
            // Progress must never fall, even with duplicates and shuffled order.
            assertTrue(p.getReceivedSymbols() >= last);
            last = p.getReceivedSymbols();
        }
        ReceiverSessionManager.Progress p = m.progress();
        assertTrue(p.getComplete());
        assertEquals(p.getTotalSymbols(), p.getReceivedSymbols());
        assertEquals(p.getTotalBlocks(), p.getDecodedBlocks());
        return m;
    }

    /** What the app's decoder does with a camera image of the frame (pure mode as its fallback). */
    static byte[] throughQr(byte[] frame) {
        BitMatrix qr = QrSender.render(frame);
        return QrDecodePool.decode(new CameraImage(qr.getWidth() * 3, qr.getHeight() * 3, QrSender.luminance(qr, 3)));
    }

    @Test
    public void textFileAndBundleComeBackFromLossyShuffledFrames() throws Exception {
        String text = "收到了吗？ QR text ✓ 🌈\n" + "line ".repeat(40);
        List<byte[]> textFrames = new ArrayList<>();
        for (byte[] f : QrSender.text(text, 50).get(0)) textFrames.add(throughQr(f));
        ReceiverSessionManager m = receive(lossy(textFrames));
        // A text session carries an empty file name.
        assertEquals("", m.fileName());
        assertEquals(text, new String(m.assemble(), StandardCharsets.UTF_8));
        assertTrue(m.crc32Known());

        byte[] data = sample(300_000, 1);
        List<List<byte[]>> sessions = QrSender.file("报告.txt", data, 20, 0);
        // With 0 as the last argument, the file is sent as one session.
        assertEquals(1, sessions.size());
        List<byte[]> frames = lossy(sessions.get(0));
        assertArrayEquals(frames.get(3), throughQr(frames.get(3)));
        m = new ReceiverSessionManager();
        boolean complete = false;
        for (int i = 0; i < frames.size(); i++) {
            // At frame 40, a bit-flipped frame and a frame from another session are both rejected.
            // Neither may disturb the session in progress.
            if (i == 40) {
                byte[] corrupt = frames.get(i).clone();
                corrupt[200] ^= 1;
                assertNull(m.ingest(corrupt));
                assertNull(m.ingest(textFrames.get(0)));
            }
            // Each frame is fed twice, so each also arrives as a duplicate. Once complete, the
            // session stays complete.
            assertFalse(complete && !m.ingest(frames.get(i)).getComplete());
            complete = m.ingest(frames.get(i)).getComplete();
        }
        assertTrue(complete);
        assertEquals("报告.txt", m.fileName());
        assertEquals(data.length, m.fileSize());
        assertEquals(1, m.compression());
        assertArrayEquals(data, m.assemble());
        m.destroy();

        // The bundle includes an empty file and a name with a slash; order and contents must
        // survive.
        List<byte[]> files = List.of(sample(5000, 2), new byte[0], "x".getBytes(StandardCharsets.UTF_8));
        m = receive(lossy(QrSender.bundle("假期", List.of("a.txt", "空", "子/b"), files, 10, 0).get(0)));
        // A bundle's file name is its title plus a trailing slash.
        assertEquals("假期/", m.fileName());
        List<Map.Entry<String, byte[]>> got = ReceiverSessionManager.unpackBundle(m.assemble());
        assertEquals(List.of("a.txt", "空", "子/b"), got.stream().map(Map.Entry::getKey).toList());
        for (int i = 0; i < 3; i++) assertArrayEquals(files.get(i), got.get(i).getValue());
    }

    @Test
    public void anyKIndependentSymbolsDecodeABlockAndDuplicatesAddNothing() {
        byte[] noise = new byte[64 * QrSender.SYMBOL_SIZE];
        new Random(3).nextBytes(noise);
        List<byte[]> frames = QrSender.file("noise.bin", noise, 100, 0).get(0);
        List<byte[]> repairs = frames.stream().filter(f -> esi(f) >= 64).toList();
        assertEquals(64, repairs.size());
        ReceiverSessionManager m = new ReceiverSessionManager();
        // 63 distinct repair symbols are each innovative, but one short of 64 nothing decodes.
        for (int i = 0; i < 63; i++) assertTrue(m.ingest(repairs.get(i)).getInnovative());
        // A repeat of symbol 5 counts toward framesSeen (64) but not receivedSymbols (63).
        assertEquals(new ReceiverSessionManager.IngestStatus(false, false), m.ingest(repairs.get(5)));
        ReceiverSessionManager.Progress p = m.progress();
        assertEquals(63, p.getReceivedSymbols());
        assertEquals(64, p.getFramesSeen());
        assertEquals(0, p.getDecodedBlocks());
        assertNull(m.assemble());
        assertTrue(m.lastError(), m.lastError().startsWith("incomplete: 63 of 64"));
        // The 64th repair symbol completes the block without any source symbol.
        assertTrue(m.ingest(repairs.get(63)).getComplete());
        assertArrayEquals(noise, m.assemble());
        // A source symbol now adds nothing either.
        assertFalse(m.ingest(frames.get(0)).getInnovative());
        assertEquals(64, m.progress().getReceivedSymbols());
    }

    @Test
    public void lossRatioCountsSkippedFramesNotDuplicates() {
        List<byte[]> frames = QrSender.file("s.txt", sample(40_000, 4), 50, 0).get(0);
        ReceiverSessionManager skipping = new ReceiverSessionManager(), doubled = new ReceiverSessionManager();
        for (int i = 0; i < frames.size(); i++) {
            // Skipping i % 4 == 3 drops a quarter of the frames, so the loss ratio is near 0.25.
            // Doubling every frame adds no loss, but framesSeen counts every ingest.
            if (i % 4 != 3) skipping.ingest(frames.get(i));
            doubled.ingest(frames.get(i));
            doubled.ingest(frames.get(i));
        }
        assertEquals(0.25, skipping.progress().getLossRatio(), 0.02);
        assertEquals(0.0, doubled.progress().getLossRatio(), 0.0);
        assertEquals(2L * frames.size(), doubled.progress().getFramesSeen());
    }

    @Test
    public void errorPathsAreHarmless() {
        ReceiverSessionManager m = new ReceiverSessionManager();
        // Before any frame: no progress, nothing to assemble, and an empty name.
        assertNull(m.progress());
        // Ten zero bytes are not a frame; ingest returns null.
        assertNull(m.ingest(new byte[10]));
        assertNull(m.assemble());
        assertEquals("", m.fileName());
        List<byte[]> frames = QrSender.text("hi", 5).get(0);
        assertNotNull(m.ingest(frames.get(0)));
        // destroy may be called twice. After it, ingest returns null and no segments remain.
        m.destroy();
        m.destroy();
        assertNull(m.ingest(frames.get(1)));
        assertEquals(0, m.segmentCount());

        // unpackBundle throws IllegalArgumentException on malformed input rather than returning
        // entries.
        assertThrows(IllegalArgumentException.class, () -> ReceiverSessionManager.unpackBundle(new byte[] {0, 5, 'a'}));
        byte[] bundle = QrSender.packBundle(List.of("a"), List.of(new byte[4]));
        bundle[10] = 9; // size byte: 9 bytes claimed, 4 held
        assertThrows(IllegalArgumentException.class, () -> ReceiverSessionManager.unpackBundle(bundle));

        NativeBridge nb = NativeBridge.INSTANCE;
        // The Java constant and the native library must agree on the ABI version.
        assertEquals(NativeBridge.NATIVE_ABI_VERSION, nb.nativeAbiVersion());
        byte[] z = ReceiverSessionManagerTest.zlib("hello hello hello".getBytes(StandardCharsets.UTF_8));
        // With -1 the size goes unchecked. The input is 17 bytes, so an expected size of 5 fails
        // with a size mismatch.
        assertEquals("hello hello hello", new String(nb.decompressBytes(z, 1, -1), StandardCharsets.UTF_8));
        assertNull(nb.decompressBytes(z, 1, 5));
        assertTrue(nb.receiverLastAssembleError(0).startsWith("size mismatch"));
        // Zeroing the first byte corrupts the zlib header, so even the correct size 17 fails, this
        // time as a decompression error.
        z[0] = 0;
        assertNull(nb.decompressBytes(z, 1, 17));
        assertTrue(nb.receiverLastAssembleError(0).startsWith("decompression error"));
        assertEquals(0, nb.receiverCreate(1, 2, 7, 0, 1));
    }

    /**
     * Uses one deflate call into 256 bytes, so it fits only short inputs like the one here.
     */
    static byte[] zlib(byte[] data) {
        java.util.zip.Deflater d = new java.util.zip.Deflater();
        d.setInput(data);
        d.finish();
        byte[] buf = new byte[256];
        int n = d.deflate(buf);
        d.end();
        return java.util.Arrays.copyOf(buf, n);
    }
}
