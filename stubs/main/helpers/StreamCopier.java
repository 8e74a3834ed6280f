// Stand-in for Kotlin's InputStream.copyTo (kotlin.io.ByteStreamsKt).
package helpers;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamCopier {
    private StreamCopier() {
    }

    /** Copies until end of input; returns the number of bytes copied. Neither stream is closed. */
    public static long copy(InputStream input, OutputStream output) throws IOException {
        return input.transferTo(output);
    }
}
