// Readable alias of kotlin.jvm.internal.Intrinsics (same checks as U2.i); hands on to kotlin-stdlib.
package kotlinsupport;

import kotlin.jvm.internal.Intrinsics;

public final class IntrinsicChecks {
    private IntrinsicChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
