/*
 * List row for one stored file, pairing the content store entry with its blob file and an optional
 * preview string. Value equality covers all three fields, and Row.rowKey keys the row by the
 * entry's id alone.
 */
package app.ui.compose;

import com.melroro.app.scan.ContentStore;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

/** 文件条目。 */
public final class FileRow extends Row {
    public final ContentStore.Entry entry;
    public final File blob;
    public final String preview;

    public FileRow(ContentStore.Entry entry, File blob, String preview) {
        // Only blob is checked here. preview may be null: hashCode maps a null preview to 0, and
        // equals compares it in a null-aware way.
        Intrinsics.checkNotNullParameter(blob, "blob");
        this.entry = entry;
        this.blob = blob;
        this.preview = preview;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FileRow)) return false;
        FileRow other = (FileRow) o;
        if (!Intrinsics.areEqual(entry, other.entry)) return false;
        if (!Intrinsics.areEqual(blob, other.blob)) return false;
        return Intrinsics.areEqual(preview, other.preview);
    }

    @Override
    public int hashCode() {
        int result = entry.hashCode();
        result = 31 * result + blob.hashCode();
        result = 31 * result + (preview == null ? 0 : preview.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "FileRow(entry=" + entry + ", blob=" + blob + ", preview=" + preview + ")";
    }
}
