/*
 * Keeps five ARGB literals as static long constants, each converted once by C0.z_2.b when the
 * class initializes.
 */
package app.ui.compose;

/** ARGB color constants. */
public abstract class AccentColors {
    public static final long backgroundColor = C0.z_2.b(0xFF0F172AL);
    public static final long cardColor = C0.z_2.b(0xFF1E293BL);
    public static final long accentColor = C0.z_2.b(0xFF3B82F6L);
    public static final long textColor = C0.z_2.b(0xFFF1F5F9L);
    public static final long dividerColor = C0.z_2.b(0xFF94A3B8L);
}
