// Stand-in for androidx's FileProvider: content URIs for files under the app's files and cache folders, served
// by name with their display name, size, MIME type and contents.
package y1;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class g_2 extends ContentProvider {
    public static Uri getUriForFile(Context context, String authority, File file, String displayName) {
        try {
            String path = file.getCanonicalPath();
            for (String[] root : roots(context)) {
                if (path.startsWith(root[1] + File.separator)) {
                    return new Uri.Builder().scheme("content").authority(authority).appendPath(root[0])
                            .appendEncodedPath(Uri.encode(path.substring(root[1].length() + 1), "/"))
                            .appendQueryParameter("displayName", displayName).build();
                }
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve " + file, e);
        }
        throw new IllegalArgumentException("Failed to find configured root that contains " + file);
    }

    private static String[][] roots(Context context) throws IOException {
        return new String[][] {{"files", context.getFilesDir().getCanonicalPath()},
                {"cache", context.getCacheDir().getCanonicalPath()}};
    }

    private File fileOf(Uri uri) throws FileNotFoundException {
        try {
            String rootName = uri.getPathSegments().get(0);
            for (String[] root : roots(getContext())) {
                if (root[0].equals(rootName)) {
                    File file = new File(root[1], uri.getPath().substring(rootName.length() + 2)).getCanonicalFile();
                    if (file.getPath().startsWith(root[1] + File.separator)) {
                        return file;
                    }
                }
            }
        } catch (IOException | IndexOutOfBoundsException e) {
            // falls through to not found
        }
        throw new FileNotFoundException(uri.toString());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Always read-only, unlike FileProvider, which opens in the mode asked.
        return ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Ignores projection; FileProvider returns only requested columns.
        MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        try {
            cursor.addRow(new Object[] {uri.getQueryParameter("displayName"), fileOf(uri).length()});
        } catch (FileNotFoundException e) {
            // an empty cursor tells the caller the file is gone
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String name = uri.getQueryParameter("displayName");
        return com.melroro.app.scan.FileTransfer.INSTANCE.mimeType(name != null ? name : uri.getLastPathSegment());
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // FileProvider deletes the file, returning 1 or 0; here it throws.
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }
}
