package app.ui.compose;

public final class ClampedFraction extends U2.j_2 implements T2.a_2 {
    public final float fraction;

    public ClampedFraction(float fraction) {
        super(0);
        this.fraction = fraction;
    }

    @Override
    public final Object a() {
        // Keeps the progress fraction within 0 to 1, for example 1.3 becomes 1.
        return a.a_2.o(this.fraction, 0.0f, 1.0f);
    }
}
