package com.melroro.app.scan;

import com.melroro.app.nativelib.NativeBridge;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * One receiving session over the native receiver. The first frame that passes its CRC fixes the
 * session (root id, segment, compression); the native side then rejects frames of any other
 * session and corrupted ones, so they cannot spoil it. Frame layout: README "Frame layout".
 */
public final class ReceiverSessionManager {
    private static final int HEADER_FIXED = 103;
    /**
     * 0 until the first accepted frame, then fixed until destroy(). While it is 0 the getters
     * return 0, false, "" or null.
     */
    private long handle;
    /**
     * Once set, ingest returns null for good; a manager is not reused for another session.
     */
    private boolean destroyed;
    private String lastError;

    public synchronized IngestStatus ingest(byte[] payload) {
        // null means the frame was not taken: destroyed, no payload, bad header or refused
        // natively.
        if (destroyed || payload == null) return null;
        if (handle == 0) {
            ByteBuffer header = ByteBuffer.wrap(payload);
            // Before a session exists, frames shorter than 122 bytes (103 + 19), or not starting
            // with 'M', 'R' and byte 1, never reach the native side.
            if (payload.length < HEADER_FIXED + 19 || header.get(0) != 'M' || header.get(1) != 'R' || header.get(2) != 1) {
                return null;
            }
            // ByteBuffer reads big-endian by default; the shorts at 20 and 22 are masked to
            // unsigned, so 0xFFFF passes as 65535, not -1.
            long newHandle = NativeBridge.INSTANCE.receiverCreate(header.getLong(4), header.getLong(12), header.get(24),
                    header.getShort(20) & 0xFFFF, header.getShort(22) & 0xFFFF);
            if (newHandle == 0) return null;
            // The first frame goes through the new handle before the handle is kept.
            long status = NativeBridge.INSTANCE.receiverIngest(newHandle, payload);
            // A header the native side refuses must not pin the manager to a bogus session.
            if (status < 0) {
                NativeBridge.INSTANCE.receiverDestroy(newHandle);
                return null;
            }
            handle = newHandle;
            // Status bit 0 is complete, bit 1 innovative: 3 means both, 2 innovative only.
            return new IngestStatus((status & 1) != 0, (status & 2) != 0);
        }
        long status = NativeBridge.INSTANCE.receiverIngest(handle, payload);
        // Later rejected frames also return null; the session stays as it was.
        return status < 0 ? null : new IngestStatus((status & 1) != 0, (status & 2) != 0);
    }

    public synchronized boolean isInitialized() {
        return handle != 0;
    }

    public synchronized boolean isSegmented() {
        return handle != 0 && NativeBridge.INSTANCE.receiverIsSegmented(handle) != 0;
    }

    public synchronized int segmentIndex() {
        return handle == 0 ? 0 : NativeBridge.INSTANCE.receiverSegmentIndex(handle);
    }

    public synchronized int segmentCount() {
        return handle == 0 ? 0 : NativeBridge.INSTANCE.receiverSegmentCount(handle);
    }

    public synchronized long rootSessionIdLo() {
        return handle == 0 ? 0 : NativeBridge.INSTANCE.receiverRootSessionIdLo(handle);
    }

    public synchronized long rootSessionIdHi() {
        return handle == 0 ? 0 : NativeBridge.INSTANCE.receiverRootSessionIdHi(handle);
    }

    /** Empty for a text message; ends with '/' for a bundle (the title precedes it). */
    public synchronized String fileName() {
        String name = handle == 0 ? null : NativeBridge.INSTANCE.receiverFileName(handle);
        return name == null ? "" : name;
    }

    /** Size of the original data: the payload, or for a segment the whole file. */
    public synchronized long fileSize() {
        return handle == 0 ? 0 : NativeBridge.INSTANCE.receiverOriginalSize(handle);
    }

    /** Size of the transported stream: this payload's, or for a segment the root stream's. */
    public synchronized long compressedSize() {
        return handle == 0 ? 0 : NativeBridge.INSTANCE.receiverCompressedSize(handle);
    }

    public synchronized long rootOriginalSize() {
        return handle == 0 ? 0 : NativeBridge.INSTANCE.receiverRootOriginalSize(handle);
    }

    /** Where this segment's slice starts in the root stream (0 unless segmented). */
    public synchronized long originalOffset() {
        return handle == 0 ? 0 : NativeBridge.INSTANCE.receiverOriginalOffset(handle);
    }

    public synchronized int compression() {
        return handle == 0 ? 0 : NativeBridge.INSTANCE.receiverCompression(handle);
    }

    public synchronized long crc32() {
        return handle == 0 ? 0 : NativeBridge.INSTANCE.receiverCrc32(handle);
    }

    public synchronized boolean crc32Known() {
        return handle != 0 && NativeBridge.INSTANCE.receiverCrc32Known(handle) != 0;
    }

    /** The sender's SHA-256 of the original (root) data, or null before the first frame. */
    public synchronized byte[] rootSha256() {
        return handle == 0 ? null : NativeBridge.INSTANCE.receiverRootSha256(handle);
    }

    public synchronized Progress progress() {
        if (handle == 0) return null;
        String json = new String(NativeBridge.INSTANCE.receiverProgressJson(handle), StandardCharsets.UTF_8);
        // A missing key reads as 0 and counts are truncated to int. complete is matched as the
        // literal text "complete":true, with no space after the colon.
        return new Progress((int) number(json, "receivedSymbols"), (int) number(json, "totalSymbols"),
                (int) number(json, "decodedBlocks"), (int) number(json, "totalBlocks"),
                number(json, "lossRatio"), (long) number(json, "framesSeen"), json.contains("\"complete\":true"),
                (int) number(json, "symbolSize"));
    }

    // The progress JSON is flat and numeric, so a key lookup is all the parsing it needs.
    private static double number(String json, String key) {
        // The leading quote stops "Blocks" matching inside "decodedBlocks". In {"framesSeen":42}
        // at = 1 and start = 1 + 10 + 3 = 14; the value runs to the next ',' or '}', giving "42".
        int at = json.indexOf("\"" + key + "\":");
        if (at < 0) return 0;
        int start = at + key.length() + 3, end = start;
        while (end < json.length() && ",}".indexOf(json.charAt(end)) < 0) end++;
        return Double.parseDouble(json.substring(start, end));
    }

    /** The decompressed payload, checked for size, CRC32 and SHA-256; null with lastError() otherwise. */
    public synchronized byte[] assemble() {
        if (handle == 0) {
            lastError = "no session";
            return null;
        }
        // lastError is cleared on success and set from the native side on failure, so it describes
        // the latest assemble call.
        byte[] out = NativeBridge.INSTANCE.receiverAssembleBytes(handle);
        lastError = out == null ? NativeBridge.INSTANCE.receiverLastAssembleError(handle) : null;
        return out;
    }

    /** The transported bytes (for a segment its slice of the root stream), or null while incomplete. */
    public synchronized byte[] assembleRaw() {
        if (handle == 0) {
            lastError = "no session";
            return null;
        }
        byte[] out = NativeBridge.INSTANCE.receiverAssembleRawBytes(handle);
        lastError = out == null ? NativeBridge.INSTANCE.receiverLastAssembleError(handle) : null;
        return out;
    }

    public synchronized String lastError() {
        return lastError;
    }

    public synchronized void destroy() {
        // Zeroing the handle makes a second call a no-op and keeps a freed handle from reaching
        // the native side again.
        if (handle != 0) NativeBridge.INSTANCE.receiverDestroy(handle);
        handle = 0;
        destroyed = true;
    }

    /** Splits a bundle payload: repeated [u16 name length][UTF-8 name][u64 size][bytes], big-endian. */
    public static List<Map.Entry<String, byte[]>> unpackBundle(byte[] payload) {
        // One file "a.txt" of 3 bytes takes 2 + 5 + 8 + 3 = 18 bytes. An empty payload gives an
        // empty list; duplicate names are all kept, in order.
        List<Map.Entry<String, byte[]>> files = new ArrayList<>();
        ByteBuffer in = ByteBuffer.wrap(payload);
        while (in.hasRemaining()) {
            if (in.remaining() < 2) throw new IllegalArgumentException("bundle truncated at " + in.position());
            int nameLength = in.getShort() & 0xFFFF;
            // An empty name is rejected, and the name plus the 8-byte size must fit in what
            // remains.
            if (nameLength == 0 || in.remaining() < nameLength + 8) {
                throw new IllegalArgumentException("bad bundle entry at " + in.position());
            }
            byte[] name = new byte[nameLength];
            in.get(name);
            long size = in.getLong();
            // Checked before allocating: a u64 size above 2^63 − 1 reads negative, and remaining
            // bounds the rest, so the int cast cannot overflow.
            if (size < 0 || size > in.remaining()) throw new IllegalArgumentException("bad bundle entry size " + size);
            byte[] data = new byte[(int) size];
            in.get(data);
            // Malformed UTF-8 in a name becomes U+FFFD rather than failing.
            files.add(new AbstractMap.SimpleImmutableEntry<>(new String(name, StandardCharsets.UTF_8), data));
        }
        return files;
    }

    public static final class IngestStatus {
        private final boolean complete;
        private final boolean innovative;

        public IngestStatus(boolean complete, boolean innovative) {
            this.complete = complete;
            this.innovative = innovative;
        }

        public boolean getComplete() {
            return complete;
        }

        /** Whether the frame's symbol added to what was known (false for duplicates). */
        public boolean getInnovative() {
            return innovative;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof IngestStatus && ((IngestStatus) o).complete == complete
                    && ((IngestStatus) o).innovative == innovative;
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(complete) * 31 + Boolean.hashCode(innovative);
        }

        @Override
        public String toString() {
            return "IngestStatus(complete=" + complete + ", innovative=" + innovative + ")";
        }
    }

    public static final class Progress {
        private final int receivedSymbols;
        private final int totalSymbols;
        private final int decodedBlocks;
        private final int totalBlocks;
        private final double lossRatio;
        private final long framesSeen;
        private final boolean complete;
        private final int symbolSize;

        public Progress(int receivedSymbols, int totalSymbols, int decodedBlocks, int totalBlocks,
                double lossRatio, long framesSeen, boolean complete, int symbolSize) {
            this.receivedSymbols = receivedSymbols;
            this.totalSymbols = totalSymbols;
            this.decodedBlocks = decodedBlocks;
            this.totalBlocks = totalBlocks;
            this.lossRatio = lossRatio;
            this.framesSeen = framesSeen;
            this.complete = complete;
            this.symbolSize = symbolSize;
        }

        /** Innovative symbols so far; duplicates and dependent repair symbols do not count. */
        public int getReceivedSymbols() {
            return receivedSymbols;
        }

        public int getTotalSymbols() {
            return totalSymbols;
        }

        public int getDecodedBlocks() {
            return decodedBlocks;
        }

        public int getTotalBlocks() {
            return totalBlocks;
        }

        /** Estimated share of shown frames the camera missed, 0..1 (see transfer_engine.c). */
        public double getLossRatio() {
            return lossRatio;
        }

        public long getFramesSeen() {
            return framesSeen;
        }

        public boolean getComplete() {
            return complete;
        }

        /** The symbol size T of this session (a segment's own); 0 before the first frame. */
        public int getSymbolSize() {
            return symbolSize;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Progress)) return false;
            Progress p = (Progress) o;
            // Double.compare makes NaN equal to itself and tells 0.0 from -0.0, matching the boxed
            // Double that Objects.hash uses.
            return receivedSymbols == p.receivedSymbols && totalSymbols == p.totalSymbols
                    && decodedBlocks == p.decodedBlocks && totalBlocks == p.totalBlocks
                    && Double.compare(lossRatio, p.lossRatio) == 0 && framesSeen == p.framesSeen
                    && complete == p.complete && symbolSize == p.symbolSize;
        }

        @Override
        public int hashCode() {
            return Objects.hash(receivedSymbols, totalSymbols, decodedBlocks, totalBlocks, lossRatio, framesSeen, complete, symbolSize);
        }

        @Override
        public String toString() {
            return "Progress(receivedSymbols=" + receivedSymbols + ", totalSymbols=" + totalSymbols
                    + ", decodedBlocks=" + decodedBlocks + ", totalBlocks=" + totalBlocks + ", lossRatio="
                    + lossRatio + ", framesSeen=" + framesSeen + ", complete=" + complete
                    + ", symbolSize=" + symbolSize + ")";
        }
    }
}
