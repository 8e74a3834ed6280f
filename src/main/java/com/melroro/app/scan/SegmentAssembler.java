package com.melroro.app.scan;

import com.melroro.app.nativelib.NativeBridge;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Properties;

/**
 * Keeps the finished segments of one large file (one root session id) under
 * root/segments/&lt;32 hex id&gt;/: meta.properties (name, sizes, CRC32, SHA-256 and the
 * offset of each held slice) and one &lt;index&gt;.seg file per slice of the root stream. Only
 * files, so a task survives restarts; the caller discards it once assembled.
 */
public final class SegmentAssembler {
    public static final Companion Companion = new Companion();
    private static final String META = "meta.properties";

    private final File dir;
    private final long hi;
    private final long lo;
    private final Properties meta = new Properties();
    private String lastError;

    public SegmentAssembler(File root, ReceiverSessionManager session) {
        hi = session.rootSessionIdHi();
        lo = session.rootSessionIdLo();
        dir = taskDir(root, lo, hi);
        Properties stored = readMeta(dir);
        String[] keys = {"count", "compression", "rootCompressedSize", "rootOriginalSize"};
        String[] values = {String.valueOf(session.segmentCount()), String.valueOf(session.compression()),
                String.valueOf(session.compressedSize()), String.valueOf(session.rootOriginalSize())};
        boolean same = stored != null;
        for (int i = 0; same && i < keys.length; i++) same = values[i].equals(stored.getProperty(keys[i]));
        if (same) {
            meta.putAll(stored);
            return;
        }
        // A task left by another transfer under the same id would mix slices: start it afresh.
        if (stored != null) ContentStore.deleteTree(dir);
        for (int i = 0; i < keys.length; i++) meta.setProperty(keys[i], values[i]);
        meta.setProperty("name", session.fileName());
        meta.setProperty("crcKnown", String.valueOf(session.crc32Known()));
        meta.setProperty("crc32", String.format("%08x", session.crc32()));
        byte[] sha = session.rootSha256();
        meta.setProperty("sha256", sha == null ? "" : hexOf(sha));
        meta.setProperty("updatedAt", String.valueOf(System.currentTimeMillis()));
    }

    public long rootSessionIdLo() {
        return lo;
    }

    public long rootSessionIdHi() {
        return hi;
    }

    public String fileName() {
        return meta.getProperty("name", "");
    }

    public int segmentCount() {
        return Integer.parseInt(meta.getProperty("count"));
    }

    public int receivedCount() {
        int held = 0;
        for (int i = 0; i < segmentCount(); i++) if (hasSegment(i)) held++;
        return held;
    }

    public boolean hasSegment(int index) {
        return held(dir, meta, index);
    }

    public boolean isComplete() {
        return receivedCount() == segmentCount();
    }

    public String lastError() {
        return lastError;
    }

    /** Persists the finished segment's slice (written whole, then renamed) and marks it held. */
    public void storeSegment(ReceiverSessionManager session) throws IOException {
        if (session.rootSessionIdHi() != hi || session.rootSessionIdLo() != lo || !session.isSegmented()) {
            throw new IOException("分段属于另一个传输");
        }
        int index = session.segmentIndex();
        if (index >= segmentCount()) throw new IOException("分段序号 " + index + " 超出范围");
        byte[] slice = session.assembleRaw();
        if (slice == null) throw new IOException("分段未接收完整: " + session.lastError());
        long offset = session.originalOffset();
        if (offset + slice.length > Long.parseLong(meta.getProperty("rootCompressedSize"))) {
            throw new IOException("分段超出数据流末尾");
        }
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("无法创建 " + dir);
        File tmp = new File(dir, index + ".seg.tmp");
        Files.write(tmp.toPath(), slice);
        Files.move(tmp.toPath(), new File(dir, index + ".seg").toPath(), StandardCopyOption.REPLACE_EXISTING);
        meta.setProperty("offset." + index, String.valueOf(offset));
        meta.setProperty("updatedAt", String.valueOf(System.currentTimeMillis()));
        writeMeta();
    }

    /**
     * Joins the slices into the root stream, then NativeBridge.decompressStreamToFile decompresses
     * it into out checking size and CRC32; the SHA-256 is checked here. False with lastError().
     */
    public boolean assemble(File out) {
        lastError = null;
        if (!isComplete()) {
            lastError = "缺少分段: 已有 " + receivedCount() + "/" + segmentCount() + " 段";
            return false;
        }
        long total = Long.parseLong(meta.getProperty("rootCompressedSize"));
        File stream = new File(dir, "stream.tmp");
        try {
            // Slices in offset order must tile the stream exactly.
            long[][] slices = new long[segmentCount()][];
            for (int i = 0; i < slices.length; i++) {
                slices[i] = new long[] {Long.parseLong(meta.getProperty("offset." + i)), i};
            }
            Arrays.sort(slices, (a, b) -> Long.compare(a[0], b[0]));
            long at = 0;
            try (OutputStream os = new FileOutputStream(stream)) {
                for (long[] slice : slices) {
                    File seg = new File(dir, slice[1] + ".seg");
                    if (slice[0] != at) throw new IOException("分段在偏移 " + at + " 处不连续");
                    Files.copy(seg.toPath(), os);
                    at += seg.length();
                }
            }
            if (at != total) throw new IOException("数据流为 " + at + " 字节，应为 " + total + " 字节");
            boolean ok = NativeBridge.INSTANCE.decompressStreamToFile(stream.getPath(), out.getPath(),
                    Integer.parseInt(meta.getProperty("compression")), 0, total,
                    Long.parseLong(meta.getProperty("rootOriginalSize")),
                    Boolean.parseBoolean(meta.getProperty("crcKnown")), meta.getProperty("crc32"));
            if (!ok) {
                // The native side keeps the reason per thread, read through handle 0.
                String why = NativeBridge.INSTANCE.receiverLastAssembleError(0);
                lastError = why != null ? why : "解压失败";
                return false;
            }
            String sha = meta.getProperty("sha256", "");
            if (!sha.isEmpty() && !sha.equals(sha256Hex(out))) {
                Files.deleteIfExists(out.toPath());
                lastError = "SHA-256 校验失败";
                return false;
            }
            return true;
        } catch (IOException | RuntimeException e) {
            lastError = "组装失败: " + e.getMessage();
            return false;
        } finally {
            stream.delete();
        }
    }

    public void discard() {
        ContentStore.deleteTree(dir);
    }

    /** "hi then lo" as 32 hex digits into {hi, lo}; null when it is not that. */
    public static long[] parseRootIdHex(String hex) {
        if (hex == null || hex.length() != 32) return null;
        try {
            return new long[] {Long.parseUnsignedLong(hex.substring(0, 16), 16),
                    Long.parseUnsignedLong(hex.substring(16), 16)};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void writeMeta() throws IOException {
        File tmp = new File(dir, META + ".tmp");
        try (OutputStream os = new FileOutputStream(tmp)) {
            meta.store(os, null);
        }
        Files.move(tmp.toPath(), new File(dir, META).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    private static Properties readMeta(File dir) {
        File metaFile = new File(dir, META);
        if (!metaFile.isFile()) return null;
        Properties meta = new Properties();
        try (InputStream in = new FileInputStream(metaFile)) {
            meta.load(in);
            Integer.parseInt(meta.getProperty("count"));
            Long.parseLong(meta.getProperty("updatedAt"));
            return meta;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** A slice is held once its offset is in the meta and its file is in the task folder. */
    private static boolean held(File dir, Properties meta, int index) {
        return meta.getProperty("offset." + index) != null && new File(dir, index + ".seg").isFile();
    }

    private static String hex(long hi, long lo) {
        return String.format("%016x%016x", hi, lo);
    }

    private static String hexOf(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private static File taskDir(File root, long lo, long hi) {
        return new File(new File(root, "segments"), hex(hi, lo));
    }

    private static String sha256Hex(File f) throws IOException {
        try (InputStream in = new FileInputStream(f)) {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] buf = new byte[65536];
            for (int n; (n = in.read(buf)) > 0; ) md.update(buf, 0, n);
            return hexOf(md.digest());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /** Every stored task (all are unfinished: assembled ones are discarded), newest first. */
        public List<Task> listTasks(File root) {
            List<Task> tasks = new ArrayList<>();
            File[] dirs = new File(root, "segments").listFiles(File::isDirectory);
            for (File dir : dirs == null ? new File[0] : dirs) {
                long[] id = parseRootIdHex(dir.getName());
                Properties meta = readMeta(dir);
                if (id == null || meta == null) continue;
                int count = Integer.parseInt(meta.getProperty("count")), held = 0;
                for (int i = 0; i < count; i++) {
                    if (held(dir, meta, i)) held++;
                }
                tasks.add(new Task(id[0], id[1], count, held, Long.parseLong(meta.getProperty("updatedAt"))));
            }
            tasks.sort((a, b) -> Long.compare(b.getUpdatedAt(), a.getUpdatedAt()));
            return tasks;
        }

        public boolean hasStoredSegment(File root, long lo, long hi, int index) {
            File dir = taskDir(root, lo, hi);
            Properties meta = readMeta(dir);
            return meta != null && held(dir, meta, index);
        }

        public void discard(File root, long lo, long hi) {
            ContentStore.deleteTree(taskDir(root, lo, hi));
        }
    }

    public static final class Task {
        private final long hi;
        private final long lo;
        private final int segmentCount;
        private final int receivedCount;
        private final long updatedAt;

        public Task(long hi, long lo, int segmentCount, int receivedCount, long updatedAt) {
            this.hi = hi;
            this.lo = lo;
            this.segmentCount = segmentCount;
            this.receivedCount = receivedCount;
            this.updatedAt = updatedAt;
        }

        public String getRootSessionIdHex() {
            return hex(hi, lo);
        }

        public long getRootSessionIdLo() {
            return lo;
        }

        public long getRootSessionIdHi() {
            return hi;
        }

        public int getSegmentCount() {
            return segmentCount;
        }

        public int getReceivedCount() {
            return receivedCount;
        }

        public long getUpdatedAt() {
            return updatedAt;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Task)) return false;
            Task t = (Task) o;
            return hi == t.hi && lo == t.lo && segmentCount == t.segmentCount
                    && receivedCount == t.receivedCount && updatedAt == t.updatedAt;
        }

        @Override
        public int hashCode() {
            return Objects.hash(hi, lo, segmentCount, receivedCount, updatedAt);
        }

        @Override
        public String toString() {
            return "Task(rootSessionIdHex=" + getRootSessionIdHex() + ", segmentCount=" + segmentCount
                    + ", receivedCount=" + receivedCount + ", updatedAt=" + updatedAt + ")";
        }
    }
}
