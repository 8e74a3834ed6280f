/*
 * Turns an untrusted file name into one safe path component and builds Files for it inside a given
 * directory. sanitize keeps the last path segment, replaces reserved and control characters, caps
 * the length and drops leading dots, falling back to received_file. shareStagingFile and
 * uniqueTarget then check by canonical path that the result lands inside the directory, and
 * uniqueTarget adds a numbered suffix when the name is taken. Only paths are computed; no file is
 * created or written.
 */
package com.melroro.app.scan;



import java.io.File;
import java.util.regex.Pattern;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FileNameUtil {
    public static final FileNameUtil INSTANCE = new FileNameUtil();

    private FileNameUtil() {
    }

    public String sanitize(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Keeps the text after the last '/', then after the last backslash, so "a/b\c.txt" becomes
        // "c.txt"; with no separator the name stays whole.
        String slashesFixed = StringsKt.substringAfterLast(name, '/', name);
        String backslashesFixed = StringsKt.substringAfterLast(slashesFixed, '\\', slashesFixed);
        // Any of / \ : * ? " < > | or a control character that is left becomes '_', e.g.
        // "rep:ort?.txt" gives "rep_ort_.txt".
        Pattern pattern = Pattern.compile("[/\\\\:*?\"<>|\\p{Cntrl}]");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        String primaryReplaced = pattern.matcher(backslashesFixed).replaceAll("_");
        Intrinsics.checkNotNullExpressionValue(primaryReplaced, "replaceAll(...)");
        String noOuterWhitespace = StringsKt.trim(primaryReplaced).toString();
        Intrinsics.checkNotNullParameter(noOuterWhitespace, "<this>");
        int length = noOuterWhitespace.length();
        // Keeps the last 200 characters rather than the first, so the extension survives: a
        // 250-character name loses its first 50, and shorter names are untouched.
        String trimmedTail = noOuterWhitespace.substring(length - (200 > length ? length : 200));
        Intrinsics.checkNotNullExpressionValue(trimmedTail, "substring(...)");
        String trimmedAgain = StringsKt.trim(trimmedTail).toString();
        Intrinsics.checkNotNullParameter(trimmedAgain, "<this>");
        char[] dotChar = {'.'};
        Intrinsics.checkNotNullParameter(trimmedAgain, "<this>");
        // Finds the first character that is not a dot, or -1 if all are dots, so "..hidden"
        // becomes "hidden" and "..." becomes empty; "." and ".." can therefore never be returned.
        int firstNonDotIndex = 0;
        while (true) {
            if (firstNonDotIndex >= trimmedAgain.length()) {
                firstNonDotIndex = -1;
                break;
            }
            char ch = trimmedAgain.charAt(firstNonDotIndex);
            boolean isNeedle = false;
            int i = 0;
            while (true) {
                if (i >= 1) {
                    break;
                }
                if (ch == dotChar[i]) {
                    isNeedle = true;
                    break;
                }
                i++;
            }
            if (!isNeedle) {
                break;
            }
            firstNonDotIndex++;
        }
        String finalSanitized;
        if (firstNonDotIndex >= 0) {
            finalSanitized = trimmedAgain.subSequence(firstNonDotIndex, trimmedAgain.length()).toString();
        } else {
            finalSanitized = "";
        }
        // Blank results, such as from an all-dot or all-space name, fall back to a fixed name.
        if (StringsKt.isBlank(finalSanitized)) {
            finalSanitized = "received_file";
        }
        return finalSanitized;
    }

    /**
     * File for the sanitized name inside [dir]; falls back to received_file if it would resolve outside [dir].
     */
    public File shareStagingFile(File dir, String name) {
        Intrinsics.checkNotNullParameter(dir, "dir");
        Intrinsics.checkNotNullParameter(name, "name");
        String safe = sanitize(name);
        java.io.File f = new java.io.File(dir, safe);
        // The canonical check resolves symlinks, so a name that resolves outside dir, or one that
        // can't be resolved, gives dir/received_file instead.
        if (!shareStagingFile$within$1(dir, f)) return new java.io.File(dir, "received_file");
        return f;
    }

    /**
     * Same-name existing file gets suffix (1), (2), …
     */
    public File uniqueTarget(File dir, String rawName) {
        Intrinsics.checkNotNullParameter(dir, "dir");
        Intrinsics.checkNotNullParameter(rawName, "name");
        String safe = sanitize(rawName);
        java.io.File f = new java.io.File(dir, safe);
        if (!uniqueTarget$within(dir, f)) return new java.io.File(dir, "received_file");
        // A free name is returned as is; only a taken one gets a suffix.
        if (!f.exists()) return f;
        String name = safe;
        int dot = name.lastIndexOf('.');
        Pair pair;
        // Splits at the last dot only when it is neither first nor last: "a.tar.gz" gives
        // ("a.tar", ".gz"), while "name." keeps the whole name as the stem with no extension.
        if (1 <= dot && dot < name.length() - 1) {
            String substring = name.substring(0, dot);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            String substring2 = name.substring(dot);
            Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
            pair = new Pair(substring, substring2);
        } else {
            pair = new Pair(name, "");
        }
        String stem = (String) pair.getFirst();
        String ext = (String) pair.getSecond();
        int i = 1;
        // Probes (1), (2), and so on until a name is free: with report.pdf and report(1).pdf
        // present, the result is report(2).pdf.
        while (true) {
            java.io.File candidate = new java.io.File(dir, stem + "(" + i + ")" + ext);
            if (!candidate.exists()) return new java.io.File(dir, stem + "(" + i + ")" + ext);
            i++;
        }
    }

    /**
     * True only when the canonical target path starts with the canonical dir plus a separator, so
     * dir itself does not count as inside; any exception while resolving counts as outside.
     */
    private static final boolean shareStagingFile$within$1(File dir, File target) {
        try {
            String canonical = target.getCanonicalPath();
            Intrinsics.checkNotNullExpressionValue(canonical, "getCanonicalPath(...)");
            String prefix = dir.getCanonicalPath() + java.io.File.separator;
            return canonical.startsWith(prefix);
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Same rule as the check used by shareStagingFile.
     */
    private static final boolean uniqueTarget$within(File dir, File target) {
        try {
            String canonical = target.getCanonicalPath();
            Intrinsics.checkNotNullExpressionValue(canonical, "getCanonicalPath(...)");
            String prefix = dir.getCanonicalPath() + java.io.File.separator;
            return canonical.startsWith(prefix);
        } catch (Exception ignored) {
            return false;
        }
    }
}
