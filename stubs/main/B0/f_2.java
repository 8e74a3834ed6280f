// Stand-in for Compose's Size accessors: a size packs width and height as two floats.
package B0;

public final class f_2 {
    private f_2() {
    }

    public static float b(long size) {
        return Float.intBitsToFloat((int) size);
    }

    /**
     * Compose's minDimension takes absolute values first; this does not.
     */
    public static float c(long size) {
        return Math.min(d(size), b(size));
    }

    public static float d(long size) {
        return Float.intBitsToFloat((int) (size >>> 32));
    }
}
