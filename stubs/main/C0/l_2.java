// Stand-in (compile only) for a Compose runtime lambda holding a target, a kind and an argument.
package C0;

public final class l_2 {
    public final Object target;
    public final int kind;
    public final Object argument;

    public l_2(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }
}
