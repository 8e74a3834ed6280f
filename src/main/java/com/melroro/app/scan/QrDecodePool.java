package com.melroro.app.scan;

import camera.CameraImage;
import camera.ImageAnalyzer;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Decodes camera frames as QR codes on worker threads and hands each payload to the ingest
 * callback (kind 0 of ScanIngestCallback) as (byte[] payload, int[] {width, height}).
 */
public final class QrDecodePool implements ImageAnalyzer {
    private static final Map<DecodeHintType, Object> HINTS = new EnumMap<>(DecodeHintType.class);
    /**
     * PURE_HINTS drops TRY_HARDER and treats the image as nothing but the code.
     */
    private static final Map<DecodeHintType, Object> PURE_HINTS = new EnumMap<>(DecodeHintType.class);

    static {
        HINTS.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        // The sender writes byte-mode QR codes as ISO-8859-1, so each char maps back to one byte.
        HINTS.put(DecodeHintType.CHARACTER_SET, "ISO-8859-1");
        PURE_HINTS.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        PURE_HINTS.put(DecodeHintType.CHARACTER_SET, "ISO-8859-1");
    }

    private final ThreadPoolExecutor workers;
    private final Function2 onPayload;
    /** Held around every callback and runExclusive, so the one native session is never shared. */
    private final Object callbackLock = new Object();
    private boolean shutDown;

    public QrDecodePool(int threads, Function2 onPayload) {
        // At least one thread, even for a zero or negative count.
        int count = Math.max(1, threads);
        this.onPayload = onPayload;
        AtomicInteger number = new AtomicInteger();
        // A queue as deep as the pool: frames beyond that are dropped, since newer ones follow.
        this.workers = new ThreadPoolExecutor(count, count, 0L, TimeUnit.MILLISECONDS,
                new ArrayBlockingQueue<>(count), runnable -> {
                    Thread thread = new Thread(runnable, "qr-decode-" + number.incrementAndGet());
                    thread.setDaemon(true);
                    return thread;
                });
    }

    @Override
    public void analyze(CameraImage image) {
        try {
            // From here the task owns the image and closes it in decodeAndDeliver.
            workers.execute(() -> decodeAndDeliver(image));
        } catch (RejectedExecutionException busy) {
            // Busy or shut down: the frame is dropped.
            image.close();
        }
    }

    /** Runs action while no payload is being handed over. */
    public void runExclusive(Function0 action) {
        synchronized (callbackLock) {
            action.invoke();
        }
    }

    /** Stops decoding; once this returns the callback is not called again. */
    public void shutdown() {
        // Tasks already queued still run after shutdown(), so the flag set under the lock is what
        // silences them; waiting for the lock also lets a callback in progress finish first.
        workers.shutdown();
        synchronized (callbackLock) {
            shutDown = true;
        }
    }

    private void decodeAndDeliver(CameraImage image) {
        // The image is closed only after its payload was handled, so a producer that waits for
        // the close feeds frames in order.
        try {
            byte[] payload = decode(image);
            if (payload == null) {
                return;
            }
            synchronized (callbackLock) {
                // Read under the same lock that shutdown sets it under.
                if (!shutDown) {
                    onPayload.invoke(payload, new int[] {image.getWidth(), image.getHeight()});
                }
            }
        } finally {
            image.close();
        }
    }

    /** The frame's QR payload bytes, or null when the frame holds no readable QR code. */
    static byte[] decode(CameraImage image) {
        int width = image.getWidth();
        int height = image.getHeight();
        // The luminance plane is read as width × height bytes in rows of exactly width bytes, from
        // offset 0, not mirrored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(image.getLuminance(),
                width, height, 0, 0, width, height, false);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        // A reader per frame: QRCodeReader is not meant to be shared between threads.
        QRCodeReader reader = new QRCodeReader();
        Result result;
        try {
            // Not-found, checksum and format failures all arrive as ReaderException; other runtime
            // exceptions pass through, with the image still closed by the caller's finally.
            result = reader.decode(bitmap, HINTS);
        } catch (ReaderException notFound) {
            try {
                // The finder search misreads about one in fifty clean, screen-like codes; a frame
                // that is just the code (as the sender's are) then still reads in pure mode.
                result = reader.decode(bitmap, PURE_HINTS);
            } catch (ReaderException stillNotFound) {
                return null;
            }
        }
        return result.getText().getBytes(StandardCharsets.ISO_8859_1);
    }
}
