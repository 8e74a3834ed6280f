// Stand-in for kotlin.Pair under its obfuscated name (S first, T second).
package H2;

public final class e_2 {
    public final Object S;
    public final Object T;

    public e_2(Object first, Object second) {
        this.S = first;
        this.T = second;
    }
}
