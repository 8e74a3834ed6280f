package com.melroro.app.scan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import camera.CameraImage;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import futures.ObservableFuture;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import provider.CameraProviderHolder;

// Under Robolectric like every test, so that all load the native library in the one sandbox class loader.
@RunWith(RobolectricTestRunner.class)
public class QrDecodePoolTest {

    private static CameraImage render(byte[] payload) throws Exception {
        String text = new String(payload, StandardCharsets.ISO_8859_1);
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400,
                Map.of(EncodeHintType.CHARACTER_SET, "ISO-8859-1"));
        byte[] lum = new byte[m.getWidth() * m.getHeight()];
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                lum[y * m.getWidth() + x] = (byte) (m.get(x, y) ? 0 : 255);
            }
        }
        return new CameraImage(m.getWidth(), m.getHeight(), lum);
    }

    @Test
    public void decodesBinaryPayloadExactly() throws Exception {
        // Every byte value, so any charset slip shows.
        byte[] payload = new byte[300];
        for (int i = 0; i < payload.length; i++) {
            payload[i] = (byte) (i * 7);
        }
        AtomicReference<byte[]> got = new AtomicReference<>();
        AtomicReference<int[]> info = new AtomicReference<>();
        CountDownLatch delivered = new CountDownLatch(1);
        CountDownLatch closed = new CountDownLatch(1);
        QrDecodePool pool = new QrDecodePool(2, (a, b) -> {
            got.set((byte[]) a);
            info.set((int[]) b);
            delivered.countDown();
            return null;
        });
        CameraImage frame = render(payload);
        pool.analyze(new CameraImage(frame.getWidth(), frame.getHeight(), frame.getLuminance()) {
            @Override
            public void close() {
                closed.countDown();
            }
        });
        assertTrue(delivered.await(10, TimeUnit.SECONDS));
        assertTrue(closed.await(10, TimeUnit.SECONDS));
        assertArrayEquals(payload, got.get());
        assertArrayEquals(new int[] {400, 400}, info.get());
        pool.shutdown();
    }

    @Test
    public void providerStartRunsThroughTheChain() throws Exception {
        Context context = new ContextWrapper(null) {
            @Override
            public Context getApplicationContext() {
                return this;
            }
        };
        ObservableFuture start = CameraProviderHolder.getInstance(context);
        assertSame(CameraProviderHolder.INSTANCE, start.get(5, TimeUnit.SECONDS));
        assertTrue(CameraProviderHolder.INSTANCE.cameraRuntime != null);
        assertSame(CameraProviderHolder.INSTANCE.cameraRuntime,
                CameraProviderHolder.INSTANCE.cameraRuntime.initFuture.get());
    }
}
