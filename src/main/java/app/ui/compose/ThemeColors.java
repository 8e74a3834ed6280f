/*
 * Keeps six ARGB literals as static long constants, each converted once by C0.z_2.b. The first
 * five share their RGB values with AccentColors, and secondaryColor uses alpha 0xCC instead of
 * 0xFF.
 */
package app.ui.compose;

/** ARGB color constants. */
public abstract class ThemeColors {
    public static final long primaryColor = C0.z_2.b(0xFF0F172AL);
    public static final long secondaryColor = C0.z_2.b(0xCC1E293BL);
    public static final long tertiaryColor = C0.z_2.b(0xFF3B82F6L);
    public static final long surfaceColor = C0.z_2.b(0xFFF1F5F9L);
    public static final long errorColor = C0.z_2.b(0xFF94A3B8L);
    public static final long outlineColor = C0.z_2.b(0xFF22C55EL);
}
