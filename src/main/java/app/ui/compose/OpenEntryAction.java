/*
 * Click action for a file row: in selection mode it toggles the row's selection, and otherwise it
 * opens the entry's stored blob. Entries that are text by kind or by name, fit the text UI by
 * size, and decode as strict UTF-8 go to ReceiveTextActivity with the entry's expected CRC and a
 * CRC computed here over the bytes. Every other entry is handed to ViewFileRunnable on a new
 * thread.
 */
package app.ui.compose;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.melroro.app.scan.ContentStore;
import com.melroro.app.scan.TextLike;
import com.melroro.app.ui.FileListActivity;
import com.melroro.app.ui.ReceiveTextActivity;

import java.io.File;
import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/** Toggles the row in selection mode, otherwise opens the file entry (as text when it is valid UTF-8). */
public final class OpenEntryAction extends Lambda implements Function0 {
    public final boolean selectionMode;
    /**
     * Declared as Row, but the constructor only accepts a FileRow, which is why invoke can cast
     * it.
     */
    public final Row row;
    public final FileListActivity activity;
    public final k0.U_2 selectionState;

    public OpenEntryAction(boolean selectionMode, FileRow fileRow, FileListActivity fileListActivity, k0.U_2 selectionState) {
        super(0);
        this.selectionMode = selectionMode;
        this.row = fileRow;
        this.activity = fileListActivity;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke() {
        if (this.selectionMode) {
            FileListActivity.toggleSelection(this.selectionState, this.row);
        } else {
            Context context = this.activity;
            // Throws a NullPointerException if the activity is null, before any file access.
            context.getClass();
            final ContentStore.Entry entry = ((FileRow) this.row).entry;
            final File file = ((FileRow) this.row).blob;
            // A missing blob only shows a short toast; nothing is opened.
            if (!file.exists()) {
                Toast.makeText(context, "文件已丢失", Toast.LENGTH_SHORT).show();
            } else {
                boolean isTextKind = Intrinsics.areEqual(entry.getKind(), "text");
                TextLike textLike = TextLike.INSTANCE;
                // Both conditions must hold, so a file with a text-like name that fails fitsTextUi
                // skips the text path.
                if ((isTextKind || textLike.isTextLikeName(entry.getName())) && textLike.fitsTextUi(entry.getSize())) {
                    try {
                        final byte[] bytes = FilesKt.readBytes(file);
                        if (textLike.decodeUtf8Strict(bytes) != null) {
                            // The stored CRC is parsed as base 16, so "1a" gives 26; an unparsable
                            // string falls back to 0.
                            Long expected = StringsKt.toLongOrNull(entry.getCrcHex(), 16);
                            final long expectedCrc = expected != null ? expected.longValue() : 0L;
                            Intent intent = new Intent(context, ReceiveTextActivity.class);
                            intent.putExtra("FILE_PATH", file.getAbsolutePath());
                            intent.putExtra("FILE_NAME", entry.getName());
                            intent.putExtra("ENTRY_ID", entry.getId());
                            intent.putExtra("CRC32", expectedCrc);
                            // CRC-32 of the file contents
                            int crc = -1;
                            for (byte value : bytes) {
                                // Masking turns the signed byte into 0..255, so -1 becomes 255,
                                // before it is mixed into the low bits.
                                crc ^= value & 255;
                                for (int bit = 0; bit < 8; bit++) {
                                    int lowBit = crc & 1;
                                    crc >>>= 1;
                                    if (lowBit != 0) {
                                        // Each of the eight shifts XORs in the constant only when
                                        // the bit shifted out was 1.
                                        crc ^= -306674912;
                                    }
                                }
                            }
                            // The final inversion is masked to an unsigned 32-bit long; an empty
                            // file leaves crc at -1, so 0 is stored.
                            intent.putExtra("CRC32_RECEIVED", ~crc & 4294967295L);
                            intent.putExtra("CRC32_UNKNOWN", entry.getCrcUnknown());
                            context.startActivity(intent);
                        } else {
                            // Text that fails strict UTF-8 decoding falls back to the same viewer
                            // as non-text files.
                            new Thread(new ViewFileRunnable(file, entry, context, 5)).start();
                        }
                    } catch (Exception e) {
                        Toast.makeText(context, "无法读取文字", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    new Thread(new ViewFileRunnable(file, entry, context, 5)).start();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
