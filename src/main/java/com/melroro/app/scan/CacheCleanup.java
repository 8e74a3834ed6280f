package com.melroro.app.scan;

import android.content.Context;

import java.io.File;

/** Empties the cache dir on app start: share staging copies and other temporaries are stale by then. */
public final class CacheCleanup {
    public static final CacheCleanup INSTANCE = new CacheCleanup();

    private CacheCleanup() {
    }

    public void purgeOnAppStart(Context context) {
        try {
            // listFiles returns null if the cache dir cannot be read; then nothing is removed.
            File[] children = context.getCacheDir().listFiles();
            if (children != null) {
                for (File child : children) {
                    // Only the children go; the cache dir itself stays.
                    ContentStore.deleteTree(child);
                }
            }
        } catch (Exception ignored) {
            // A cache left behind only costs space; app start must go on.
        }
    }
}
