// Stand-in name for kotlin.sequences.Sequence.
package b3;

public interface f_2 extends kotlin.sequences.Sequence {
}
