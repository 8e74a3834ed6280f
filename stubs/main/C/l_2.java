// Stand-in for helpers under one obfuscated name: the save icon (b caches the copy icon), Offset packing and the
// size text of the app's rows (B, KB, MB, GB with one decimal).
package C;

import java.util.Locale;

public final class l_2 {
    public static G0.e_2 b;
    private static G0.e_2 save;

    private l_2() {
    }

    public static G0.e_2 K() {
        if (save == null) {
            save = new G0.e_2("Filled.Save");
        }
        return save;
    }

    /** Offset(x, y) packed as two floats. */
    public static long g(float offsetX, float offsetY) {
        return y.c_2.d(offsetX, offsetY);
    }

    public static String A(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = bytes / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.ROOT, "%.1f %s", value, units[unit]);
    }
}
