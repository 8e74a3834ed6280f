// Stand-in for kotlin.sequences.TransformingSequence: b is the source sequence, c the transform.
package R2;

public final class j_2 {
    public final b3.f_2 b;
    public final T2.c_2 c;

    public j_2(b3.f_2 sequence, T2.c_2 transform) {
        this.b = sequence;
        this.c = transform;
    }
}
