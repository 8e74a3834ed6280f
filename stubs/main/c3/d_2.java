// Stand-in for kotlin.text.StringsKt.lineSequence under its obfuscated name: the app reads the fields of the
// transforming sequence it returns, which kotlin-stdlib keeps private.
package c3;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;

public final class d_2 {
    private d_2() {
    }

    /** Lines of the text as a transforming sequence: b holds the line ranges, c maps a range to its line. */
    public static R2.j_2 v0(String text) {
        java.util.List<String> lines = StringsKt.lines(text);
        Sequence indexes = () -> CollectionsKt.getIndices(lines).iterator();
        return new R2.j_2(indexes, index -> lines.get((Integer) index));
    }
}
