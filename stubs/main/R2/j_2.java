// Stand-in for kotlin.sequences.TransformingSequence: b is the source sequence, c the transform.
package R2;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class j_2 {
    public final Sequence b;
    public final Function1 c;

    public j_2(Sequence sequence, Function1 transform) {
        this.b = sequence;
        this.c = transform;
    }
}
