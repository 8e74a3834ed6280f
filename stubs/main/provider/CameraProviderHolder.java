// Stand-in for CameraX's ProcessCameraProvider: the camera is a frame source (offerFrame) instead of a device.
package provider;

import android.app.Activity;
import android.content.Context;

import androidx.camera.view.PreviewView;

import app.future.CallbackDispatcher;
import app.future.ChainingFuture;
import app.future.FutureHelpers;
import camera.CameraImage;
import camera.CameraRuntime;
import camera.ImageAnalyzer;
import executors.ExecutorSource;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

public final class CameraProviderHolder {
    public static final CameraProviderHolder INSTANCE = new CameraProviderHolder();

    /** Frames waiting for the bound analyzer, oldest first. */
    private static final LinkedBlockingDeque<CameraImage> FRAMES = new LinkedBlockingDeque<>();

    public CameraRuntime cameraRuntime;
    private Stream stream;

    private CameraProviderHolder() {
    }

    /** Starts the runtime through the app's future chain; completes with INSTANCE. */
    public static ListenableFuture getInstance(Context context) {
        CameraRuntime runtime = new CameraRuntime(context);
        // As transformAsync does: the chain runs when its input is done, then maps to the holder.
        ChainingFuture chain = new ChainingFuture(new CallbackDispatcher(0, runtime), runtime.initFuture);
        runtime.initFuture.addListener(chain, ExecutorSource.directExecutor());
        return FutureHelpers.transform(chain, new CallbackDispatcher(0, context), ExecutorSource.directExecutor());
    }

    /** Queues a frame for the bound analyzer (or the next one bound). */
    public static void offerFrame(CameraImage frame) {
        FRAMES.add(frame);
    }

    /** Frames offered and not yet taken by an analyzer. */
    public static int queuedFrames() {
        return FRAMES.size();
    }

    /**
     * Delivers queued frames to analyzer through executor until unbindAll() or the owner ends. The
     * preview shows nothing, so it is only accepted.
     */
    public synchronized void bindToLifecycle(Activity owner, PreviewView preview, Executor executor,
            ImageAnalyzer analyzer) {
        // Earlier bindings end here, and no main-thread check is made; CameraX keeps earlier use
        // cases bound and throws when called off the main thread.
        unbindAll();
        stream = new Stream(owner, executor, analyzer);
        Thread thread = new Thread(stream, "camera-frames");
        thread.setDaemon(true);
        thread.start();
    }

    public synchronized void unbindAll() {
        if (stream != null) {
            stream.stopped = true;
            stream = null;
        }
    }

    /** One binding's delivery loop. */
    private static final class Stream implements Runnable {
        final Activity owner;
        final Executor executor;
        final ImageAnalyzer analyzer;
        volatile boolean stopped;

        Stream(Activity owner, Executor executor, ImageAnalyzer analyzer) {
            this.owner = owner;
            this.executor = executor;
            this.analyzer = analyzer;
        }

        private boolean ended() {
            return stopped || owner.isFinishing() || owner.isDestroyed();
        }

        @Override
        public void run() {
            try {
                while (!ended()) {
                    CameraImage frame = FRAMES.poll(50, TimeUnit.MILLISECONDS);
                    if (frame == null) {
                        continue;
                    }
                    if (ended()) {
                        // Unbound while it waited: the frame goes back, first, for the next analyzer bound.
                        FRAMES.offerFirst(frame);
                        return;
                    }
                    // Like ImageAnalysis's blocking producer with a queue depth of one: the next
                    // frame waits until the analyzer closed this one, so no offered frame is lost.
                    CountDownLatch closed = new CountDownLatch(1);
                    CameraImage image = new CameraImage(frame.getWidth(), frame.getHeight(), frame.getLuminance()) {
                        @Override
                        public synchronized void close() {
                            if (closed.getCount() > 0) {
                                closed.countDown();
                                frame.close();
                            }
                        }
                    };
                    executor.execute(() -> {
                        try {
                            analyzer.analyze(image);
                        } catch (RuntimeException e) {
                            image.close();
                            throw e;
                        }
                    });
                    while (!closed.await(50, TimeUnit.MILLISECONDS)) {
                        if (ended()) {
                            return;
                        }
                    }
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
