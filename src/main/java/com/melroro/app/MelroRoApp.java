/*
 * Runs at application start: migrates legacy received content, swallowing any exception so
 * start-up goes on, then runs the cache start-up purge.
 */
package com.melroro.app;

import android.app.Application;

import com.melroro.app.scan.CacheCleanup;
import com.melroro.app.scan.ContentStore;

public final class MelroRoApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            ContentStore.INSTANCE.migrateLegacyReceivedIfNeeded(this);
        } catch (Exception ignored) {
        }
        CacheCleanup.INSTANCE.purgeOnAppStart(this);
    }
}
