package com.melroro.app.scan;

import A.e_2;


import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;


import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import y1.g_2;

public final class FileTransfer {
    public static final FileTransfer INSTANCE = new FileTransfer();

    private FileTransfer() {
    }

    public String displayName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return FileNameUtil.INSTANCE.sanitize(name);
    }

    public String mimeType(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        String safe = displayName(name);
        String mime = "application/octet-stream";
        int dot = safe.lastIndexOf('.');
        // The extension counts only when the dot is neither first nor last: "Photo.JPG" gives
        // "jpg", while "file." or "noext" stay application/octet-stream.
        if (dot > 0 && dot != StringsKt.getLastIndex(safe)) {
            String ext = safe.substring(dot + 1);
            Intrinsics.checkNotNullExpressionValue(ext, "substring(...)");
            Locale locale = Locale.ROOT;
            Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
            // Locale.ROOT keeps the lowering stable under locales with special casing rules, such
            // as Turkish.
            String extLower = ext.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(extLower, "toLowerCase(...)");
            // MimeTypeMap returns null for an unknown extension, which leaves the default in
            // place.
            String fromExt = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extLower);
            if (fromExt != null) {
                mime = fromExt;
            }
        }
        return mime;
    }

    /**
     * Single shared MIME type, else "group/*" for one shared group, else any type.
     */
    public String commonMimeType(Collection<String> names) {
        Intrinsics.checkNotNullParameter(names, "names");
        Collection<String> source = names;
        ArrayList mimeList = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(source, 10));
        for (String name : source) {
            mimeList.add(mimeType(name));
        }
        List mimes = CollectionsKt.distinct(mimeList);
        if (mimes.size() == 1) {
            return (String) mimes.get(0);
        }
        Iterable mimeIterable = mimes;
        ArrayList groupList = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(mimeIterable, 10));
        for (Object item : mimeIterable) {
            String mime = (String) item;
            Intrinsics.checkNotNullParameter(mime, "<this>");
            Intrinsics.checkNotNullParameter(mime, "missingDelimiterValue");
            // The group is the text before the first '/', so image/png gives image.
            int index = mime.indexOf('/');
            if (index != -1) {
                String substring = mime.substring(0, index);
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                mime = substring;
            }
            groupList.add(mime);
        }
        List groups = CollectionsKt.distinct(groupList);
        if (groups.size() == 1) {
            Iterable mimeValues = mimes;
            boolean noneOctetStream = false;
            if ((mimeValues instanceof Collection) && ((Collection) mimeValues).isEmpty()) {
                noneOctetStream = true;
            } else {
                Iterator<Object> iterator = mimeValues.iterator();
                // The flag ends true only if the iterator runs out without meeting
                // application/octet-stream.
                while (true) {
                    if (!iterator.hasNext()) {
                        noneOctetStream = true;
                        break;
                    }
                    Object element = iterator.next();
                    String mime = (String) element;
                    if (Intrinsics.areEqual(mime, "application/octet-stream")) {
                        break;
                    }
                }
            }
            if (noneOctetStream) {
                return groups.get(0) + "/*";
            }
            return "*/*";
        }
        return "*/*";
    }

    /**
     * Builds a content Uri for file; the sanitized logicalName, not the file's own name, is passed
     * as the last argument.
     */
    public Uri shareUri(Context context, File file, String logicalName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(logicalName, "logicalName");
        Uri uri = g_2.getUriForFile(context, e_2.f(context.getPackageName(), ".fileprovider"), file, displayName(logicalName));
        Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(...)");
        return uri;
    }
}
