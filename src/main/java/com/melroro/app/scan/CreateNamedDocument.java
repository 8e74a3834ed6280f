/*
 * Builds the system create-document request and reads its reply: the given name is sanitized into
 * the suggested title, its MIME type is derived from that name, and the picker's reply becomes the
 * chosen Uri or null.
 */
package com.melroro.app.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import f.b_2;
import kotlin.jvm.internal.Intrinsics;

public final class CreateNamedDocument extends b_2 {

    /**
     * Untyped entry point; a non-String input throws ClassCastException.
     */
    @Override
    public Intent createIntent(Context context, Object o) {
        return createIntent(context, (String) o);
    }

    public Intent createIntent(Context context, String input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        String name = FileTransfer.INSTANCE.displayName(input);
        return new Intent(Intent.ACTION_CREATE_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(FileTransfer.INSTANCE.mimeType(name))
                .putExtra(Intent.EXTRA_TITLE, name);
    }

    @Override
    public Uri parseResult(int resultCode, Intent intent) {
        // A cancel or a missing intent gives null; an OK reply without data also gives null.
        return (resultCode == Activity.RESULT_OK && intent != null) ? intent.getData() : null;
    }
}
