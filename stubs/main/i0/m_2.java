// Stand-in for Material's ButtonDefaults.buttonColors(containerColor).
package i0;

public final class m_2 {
    private m_2() {
    }

    public static l_2 a(long containerColor, k0.p_2 composer) {
        return new l_2(containerColor);
    }
}
