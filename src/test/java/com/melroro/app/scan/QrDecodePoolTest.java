package com.melroro.app.scan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import camera.CameraImage;

import com.google.zxing.common.BitMatrix;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sender.QrSender;

// Under Robolectric like every test, so that all load the native library in the one sandbox class loader.
@RunWith(RobolectricTestRunner.class)
public class QrDecodePoolTest {

    /**
     * Two pixels per module, so the decoder sees a scaled image rather than one pixel per module.
     */
    private static CameraImage render(byte[] payload) {
        BitMatrix m = QrSender.render(payload);
        return new CameraImage(m.getWidth() * 2, m.getHeight() * 2, QrSender.luminance(m, 2));
    }

    @Test
    public void decodesBinaryPayloadExactly() throws Exception {
        // Every byte value, so any charset slip shows.
        byte[] payload = new byte[300];
        // The cast wraps i * 7 modulo 256. Because 7 is odd, i = 0..255 alone hit all 256 values.
        for (int i = 0; i < payload.length; i++) {
            payload[i] = (byte) (i * 7);
        }
        AtomicReference<byte[]> got = new AtomicReference<>();
        AtomicReference<int[]> info = new AtomicReference<>();
        CountDownLatch delivered = new CountDownLatch(1);
        CountDownLatch closed = new CountDownLatch(1);
        // The callback receives the payload bytes and an int[] of frame width and height.
        QrDecodePool pool = new QrDecodePool(2, (a, b) -> {
            got.set((byte[]) a);
            info.set((int[]) b);
            delivered.countDown();
            return null;
        });
        CameraImage frame = render(payload);
        // The override records that the pool closes each frame it was given.
        pool.analyze(new CameraImage(frame.getWidth(), frame.getHeight(), frame.getLuminance()) {
            @Override
            public void close() {
                closed.countDown();
            }
        });
        // Bounded waits make a stuck decode fail the test instead of hanging it.
        assertTrue(delivered.await(10, TimeUnit.SECONDS));
        assertTrue(closed.await(10, TimeUnit.SECONDS));
        assertArrayEquals(payload, got.get());
        assertArrayEquals(new int[] {frame.getWidth(), frame.getHeight()}, info.get());
        pool.shutdown();
    }
}
