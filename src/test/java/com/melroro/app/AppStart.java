package com.melroro.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import camera.CameraImage;

import com.google.zxing.common.BitMatrix;
import com.melroro.app.scan.ContentStore;
import com.melroro.app.scan.SegmentAssembler;
import com.melroro.app.ui.Views;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import provider.CameraProviderHolder;
import sender.QrSender;

/**
 * The start: runs the app under Robolectric from MelroRoApp and its launcher activity while the camera sees the
 * QR frames the sender stand-in makes from a text (-Dstart.text), a file or a bundle of several (-Dstart.file), then
 * prints what each screen shows and where the item was stored. See README.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /** Files larger than this are sent as segments, each its own session. */
    public static final long SEGMENT_BYTES = 64 * 1024;

    /** The sender shows a pass of frames again and again until the receiver is done with it. */
    public static void showUntil(List<byte[]> pass, BooleanSupplier done) throws InterruptedException {
        // At most ten passes. If the receiver is still not done after them, the caller finds no
        // result and fails.
        for (int round = 0; round < 10 && !done.getAsBoolean(); round++) {
            for (byte[] frame : pass) {
                BitMatrix code = QrSender.render(frame);
                // Each module becomes 3 by 3 pixels, matching the scale given to luminance: a
                // 33-module code gives a 99 by 99 image.
                CameraProviderHolder.offerFrame(new CameraImage(code.getWidth() * 3, code.getHeight() * 3,
                        QrSender.luminance(code, 3)));
            }
            // Waits for the camera to take every frame, then a moment for the last one to be handled (or, if it
            // takes none for that moment, stops waiting).
            for (int wait = 0, queued = -1; !done.getAsBoolean() && wait < 100; wait++) {
                Views.idle();
                Thread.sleep(20);
                // Any change in the queue count restarts the wait; 100 polls of 20 ms with no
                // change end it.
                if (queued != (queued = CameraProviderHolder.queuedFrames())) {
                    wait = 0;
                }
            }
        }
        Views.idle();
    }

    public static int segmentsHeld(Context context) {
        List<SegmentAssembler.Task> tasks = SegmentAssembler.Companion.listTasks(ContentStore.INSTANCE.root(context));
        // Only the first task is counted; a run sends a single task.
        return tasks.isEmpty() ? 0 : tasks.get(0).getReceivedCount();
    }

    /** Starts the activity an intent names, as the system would. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(String screen, Activity activity) {
        System.out.println("[" + screen + "] " + String.join(" | ", Views.texts(activity)));
    }

    @Test
    public void start() throws Exception {
        String text = System.getProperty("start.text");
        String path = System.getProperty("start.file");
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[app] " + app.getClass().getName());
        // Falls back to redundancy 5 when the preference is unset.
        int redundancy = app.getSharedPreferences("melroro", Context.MODE_PRIVATE).getInt("default_redundancy", 5);
        // Several paths (separated by File.pathSeparator) go as one bundle, titled by the first file's folder.
        String[] paths = path != null ? path.split(File.pathSeparator) : new String[0];
        List<String> names = new ArrayList<>();
        List<byte[]> contents = new ArrayList<>();
        for (String each : paths) {
            names.add(new File(each).getName());
            contents.add(Files.readAllBytes(new File(each).toPath()));
        }
        // A single file has no folder; a bundle without one is titled "打包".
        String folder = paths.length > 1 ? new File(paths[0]).getAbsoluteFile().getParentFile().getName() : "";
        List<List<byte[]>> segments = paths.length > 1
                ? QrSender.bundle(folder.isEmpty() ? "打包" : folder, names, contents, redundancy, SEGMENT_BYTES)
                : path != null ? QrSender.file(names.get(0), contents.get(0), redundancy, SEGMENT_BYTES)
                : QrSender.text(text != null ? text : "你好", redundancy);
        // Granted before launch, so the camera request made in onCreate succeeds.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity scan = open(launch);
        print("scan", scan);
        Intent[] opened = new Intent[1];
        for (int index = 0; index < segments.size(); index++) {
            int held = index + 1;
            boolean last = held == segments.size();
            // getNextStartedActivity consumes the intent, so the first one is kept in opened. A
            // segment other than the last is done once the store holds that many segments.
            showUntil(segments.get(index), () -> (opened[0] = opened[0] != null ? opened[0]
                    : shadowOf(scan).getNextStartedActivity()) != null || !last && segmentsHeld(app) >= held);
            print(segments.size() > 1 ? "scan, segment " + held + "/" + segments.size() : "scan", scan);
        }
        // No screen was started for the last segment.
        if (opened[0] == null) {
            throw new AssertionError("the transfer did not finish");
        }
        Activity screen = open(opened[0]);
        print(opened[0].getComponent().getShortClassName(), screen);
        for (ContentStore.Entry entry : ContentStore.INSTANCE.listEntries(app)) {
            System.out.println("[stored] " + entry.getName() + " (" + entry.getSize() + " bytes) at "
                    + entry.blobFile(app).getAbsolutePath());
        }
    }
}
