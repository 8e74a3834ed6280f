package com.melroro.app.scan;

import android.content.Context;

import kotlin.io.FilesKt;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

/**
 * Received texts and files, kept under filesDir/content. Each entry is its own folder
 * entries/&lt;id&gt;/ holding "blob" (the bytes) and "meta.json" (everything else); there is no
 * shared index, so a folder is the whole truth about its entry. meta.json is written last, by a
 * rename, so a save cut short leaves a folder without meta that listing skips. Display names live
 * only in meta.json: they never reach the file system.
 */
public final class ContentStore {
    public static final ContentStore INSTANCE = new ContentStore();

    private static final String META = "meta.json";
    private static final String BLOB = "blob";

    /** Last createdAt handed out; entries saved in one burst (a bundle) keep their order. */
    private long lastCreatedAt;

    private ContentStore() {
    }

    public File root(Context context) {
        File root = new File(context.getFilesDir(), "content");
        // Created on every call; the mkdirs result is ignored, so a failure shows up at the first
        // read or write.
        root.mkdirs();
        return root;
    }

    private File entriesDir(Context context) {
        // Not created here; store's folder.mkdirs() creates it together with the entry folder.
        return new File(root(context), "entries");
    }

    /** Newest first. A folder whose meta.json is unreadable is a storage error, not a skip. */
    public synchronized List<Entry> listEntries(Context context) {
        File dir = entriesDir(context);
        List<Entry> entries = new ArrayList<>();
        // Before the first save there is no entries dir: an empty list, not an error.
        if (!dir.exists()) {
            return entries;
        }
        File[] folders = dir.listFiles();
        // null for an existing dir means it could not be read; throwing keeps that from looking
        // like an empty history.
        if (folders == null) {
            throw new IllegalStateException("无法读取存储目录 " + dir);
        }
        for (File folder : folders) {
            File meta = new File(folder, META);
            // No meta: a save that never finished.
            if (!folder.isDirectory() || !meta.isFile()) {
                continue;
            }
            try {
                JSONObject json = new JSONObject(FilesKt.readText(meta, StandardCharsets.UTF_8));
                // put() drops null values, so a loose entry simply has no bundle keys.
                entries.add(new Entry(folder.getName(), json.getString("kind"), json.getString("name"),
                        json.getLong("size"), json.getLong("createdAt"), json.optString("bundleId", null),
                        json.optString("bundleTitle", null), json.getString("crcHex"), json.getBoolean("crcUnknown")));
            } catch (Exception e) {
                // One corrupt folder fails the whole listing.
                throw new IllegalStateException("记录已损坏: " + folder.getName(), e);
            }
        }
        // Ties on createdAt, possible for migrated files dated by lastModified, fall back to id so
        // the order stays stable.
        entries.sort(Comparator.comparingLong(Entry::getCreatedAt).reversed().thenComparing(Entry::getId));
        return entries;
    }

    public synchronized void deleteEntry(Context context, String id) {
        File folder = new File(entriesDir(context), id);
        // Meta first, so a half-deleted folder is already invisible.
        new File(folder, META).delete();
        deleteTree(folder);
    }

    /**
     * A null bundleId deletes nothing, not every loose entry. listEntries and deleteEntry lock
     * this same monitor; Java monitors are reentrant, so the nested calls do not block.
     */
    public synchronized void deleteBundle(Context context, String bundleId) {
        // The list is a snapshot, so deleting folders while looping does not disturb it; a corrupt
        // folder makes listEntries throw before anything is deleted.
        for (Entry entry : listEntries(context)) {
            if (bundleId != null && bundleId.equals(entry.getBundleId())) {
                deleteEntry(context, entry.getId());
            }
        }
    }

    /** Everything under root goes, segment tasks included. */
    public synchronized void clearAll(Context context) {
        // root() recreates the root if needed; only its children are removed.
        File[] children = root(context).listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
    }

    /**
     * Files left directly in filesDir/received by older versions become loose entries, dated by
     * their modification time. Each one is moved out as it is migrated, so a start that fails
     * half way neither loses nor doubles anything on the next try.
     */
    public synchronized void migrateLegacyReceivedIfNeeded(Context context) {
        File legacy = new File(context.getFilesDir(), "received");
        if (!legacy.isDirectory()) {
            return;
        }
        File[] files = legacy.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    // These files have no CRC, so they are stored as unknown and the 0 never
                    // reaches crcHex. store renames the file out of legacy, which is what keeps a
                    // retry from doubling it.
                    store(context, "file", file.getName(), null, file, file.lastModified(), 0L, true, null, null);
                }
            }
        }
        // Reached only when every file was stored, since store throws otherwise; this also removes
        // anything that was not a plain file.
        deleteTree(legacy);
    }

    public synchronized Entry save(Context context, String kind, String name, byte[] data, long crc32,
            boolean crcUnknown, String bundleId, String bundleTitle) {
        return store(context, kind, name, data, null, nextCreatedAt(), crc32, crcUnknown, bundleId, bundleTitle);
    }

    /** For assembled large files: moved in (copied and deleted across file systems), never read whole. */
    public synchronized Entry saveFile(Context context, String name, File source, long crc32, boolean crcUnknown) {
        return store(context, "file", name, null, source, nextCreatedAt(), crc32, crcUnknown, null, null);
    }

    private long nextCreatedAt() {
        // Strictly increasing within a process: two saves in the same millisecond t get t and t+1,
        // and a clock set back still yields last + 1. The field starts at 0 in each process, so
        // across restarts order rests on the wall clock.
        lastCreatedAt = Math.max(System.currentTimeMillis(), lastCreatedAt + 1);
        return lastCreatedAt;
    }

    /** Writes the blob from data or source, then publishes the entry by renaming its meta in place. */
    private Entry store(Context context, String kind, String name, byte[] data, File source, long createdAt,
            long crc32, boolean crcUnknown, String bundleId, String bundleTitle) {
        // The folder name is a random UUID, so a display name never becomes a path.
        String id = UUID.randomUUID().toString();
        File folder = new File(entriesDir(context), id);
        File blob = new File(folder, BLOB);
        try {
            // mkdirs also returns false if the folder already exists, so an id clash fails instead
            // of mixing two entries.
            if (!folder.mkdirs()) {
                throw new IOException("无法创建 " + folder);
            }
            if (data != null) {
                try (OutputStream out = new FileOutputStream(blob)) {
                    out.write(data);
                }
            } else if (!source.renameTo(blob)) {
                try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(blob)) {
                    byte[] buffer = new byte[64 * 1024];
                    // read returns -1 at end of stream; 0 cannot occur with a non-empty buffer.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                source.delete();
            }
            // Masked to unsigned 32 bits and zero-padded: crc32 -1 gives "ffffffff", 0x1234 gives
            // "00001234". Locale.ROOT keeps the digits ASCII.
            String crcHex = crcUnknown ? "" : String.format(Locale.ROOT, "%08x", crc32 & 0xFFFFFFFFL);
            // The size is taken from the blob as written, not from the caller.
            Entry entry = new Entry(id, kind, name, blob.length(), createdAt, bundleId, bundleTitle, crcHex,
                    crcUnknown);
            JSONObject json = new JSONObject().put("kind", kind).put("name", name).put("size", entry.size)
                    .put("createdAt", createdAt).put("bundleId", bundleId).put("bundleTitle", bundleTitle)
                    .put("crcHex", crcHex).put("crcUnknown", crcUnknown);
            // Written under a temporary name and renamed, so meta.json appears whole or not at
            // all; a leftover .tmp is ignored by listing.
            File tmp = new File(folder, META + ".tmp");
            try (OutputStream out = new FileOutputStream(tmp)) {
                out.write(json.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (!tmp.renameTo(new File(folder, META))) {
                throw new IOException("无法写入 " + folder);
            }
            return entry;
        } catch (IOException | JSONException e) {
            // Any failure leaves the folder without meta.json, so it stays invisible; callers get
            // an unchecked exception.
            throw new IllegalStateException("保存失败: " + e.getMessage(), e);
        }
    }

    /** Also used by CacheCleanup and SegmentAssembler. */
    static void deleteTree(File file) {
        // Children first, because File.delete fails on a non-empty directory. Failures are
        // ignored.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    public static final class Entry {
        private final String id;
        private final String kind;
        private final String name;
        private final long size;
        private final long createdAt;
        private final String bundleId;
        private final String bundleTitle;
        /**
         * Eight lowercase hex digits, or empty when crcUnknown.
         */
        private final String crcHex;
        private final boolean crcUnknown;

        public Entry(String id, String kind, String name, long size, long createdAt, String bundleId,
                String bundleTitle, String crcHex, boolean crcUnknown) {
            this.id = id;
            this.kind = kind;
            this.name = name;
            this.size = size;
            this.createdAt = createdAt;
            this.bundleId = bundleId;
            this.bundleTitle = bundleTitle;
            this.crcHex = crcHex;
            this.crcUnknown = crcUnknown;
        }

        public String getId() { return id; }
        public String getKind() { return kind; }
        public String getName() { return name; }
        public long getSize() { return size; }
        public long getCreatedAt() { return createdAt; }
        public String getBundleId() { return bundleId; }
        public String getBundleTitle() { return bundleTitle; }
        public String getCrcHex() { return crcHex; }
        public boolean getCrcUnknown() { return crcUnknown; }

        public File blobFile(Context context) {
            // Built from the id alone; the file is not checked to exist.
            return new File(INSTANCE.entriesDir(context), id + File.separator + BLOB);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Entry)) return false;
            Entry other = (Entry) o;
            return size == other.size && createdAt == other.createdAt && crcUnknown == other.crcUnknown
                    && Objects.equals(id, other.id) && Objects.equals(kind, other.kind)
                    && Objects.equals(name, other.name) && Objects.equals(bundleId, other.bundleId)
                    && Objects.equals(bundleTitle, other.bundleTitle) && Objects.equals(crcHex, other.crcHex);
        }

        @Override
        public int hashCode() {
            return Objects.hash(id, kind, name, size, createdAt, bundleId, bundleTitle, crcHex, crcUnknown);
        }

        @Override
        public String toString() {
            return "Entry(id=" + id + ", kind=" + kind + ", name=" + name + ", size=" + size + ", createdAt="
                    + createdAt + ", bundleId=" + bundleId + ", bundleTitle=" + bundleTitle + ", crcHex=" + crcHex
                    + ", crcUnknown=" + crcUnknown + ")";
        }
    }
}
