// Stand-in name for kotlin.NoWhenBranchMatchedException.
package E1;

public final class c_2 extends kotlin.NoWhenBranchMatchedException {
}
