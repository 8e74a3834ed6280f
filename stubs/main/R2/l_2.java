// Stand-in name for kotlin.io.FilesKt (readBytes, readText); hands on to kotlin-stdlib.
package R2;

import java.io.File;
import java.nio.charset.Charset;

import kotlin.io.FilesKt;

public final class l_2 {
    private l_2() {
    }

    public static byte[] b0(File file) {
        return FilesKt.readBytes(file);
    }

    public static String d0(File file, Charset charset) {
        return FilesKt.readText(file, charset);
    }
}
