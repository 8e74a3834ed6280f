// Stand-in for kotlin.sequences.TransformingSequence: b is the source sequence, c the transform.
package R2;

import kotlin.jvm.functions.Function1;

public final class j_2 {
    public final b3.f_2 b;
    public final Function1 c;

    public j_2(b3.f_2 sequence, Function1 transform) {
        this.b = sequence;
        this.c = transform;
    }
}
