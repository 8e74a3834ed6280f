package app.ui.compose;

/**
 * Packed ARGB colours for the detail screen, same values as the other screens.
 */
public abstract class ReceiveDetailColors {
    public static final long Background = C0.z_2.b(4279179050L);
    public static final long Surface = C0.z_2.b(4280166715L);
    public static final long Primary = C0.z_2.b(4282090230L);
    public static final long TextPrimary = C0.z_2.b(4294047225L);
    public static final long TextSecondary = C0.z_2.b(4287931320L);
    public static final long Success = C0.z_2.b(4280468830L);
    public static final long Error = C0.z_2.b(4293870660L);
}
