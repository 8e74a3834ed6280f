// Stand-in for Compose's Color: a holds the packed value; b is Black, c White.
package C0;

public final class q_2 {
    public static final long b = z_2.b(0xFF000000L);
    public static final long c = z_2.b(0xFFFFFFFFL);
    public final long a;

    public q_2(long value) {
        this.a = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof q_2 && ((q_2) o).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }
}
