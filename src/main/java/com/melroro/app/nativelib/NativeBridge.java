/*
 * Declares the Java side of the native transfer_engine library as a singleton. Its native methods
 * take compressed input either as a byte array or as file paths, and drive a receiver held
 * natively. receiverCreate returns a long, and each other receiver method takes that long as its
 * first argument; bodies go in through receiverIngest, state and results come out through the
 * accessor and assemble methods, and receiverDestroy ends the sequence.
 */
package com.melroro.app.nativelib;

public final class NativeBridge {
    public static final NativeBridge INSTANCE = new NativeBridge();

    static {
        // Runs once, on first use of the class; if the library is missing it throws
        // UnsatisfiedLinkError and later uses of the class fail with NoClassDefFoundError.
        System.loadLibrary("transfer_engine");
    }

    public static final int NATIVE_ABI_VERSION = 1;

    private NativeBridge() {
    }

    /**
     * Each native declaration must match a symbol exported by the library; a changed name,
     * parameter list or return type only fails, with UnsatisfiedLinkError, when that method is
     * first called.
     */
    public native int nativeAbiVersion();

    public native byte[] decompressBytes(byte[] compressed, int compression, long expectedSize);

    public native boolean decompressStreamToFile(
            String compressedPath,
            String outputPath,
            int compression,
            long rootOriginalOffset,
            long rootCompressedSize,
            long expectedOriginalSize,
            boolean expectCrc32,
            String expectedCrc32Hex);

    public native long receiverCreate(
            long rootSessionIdHi,
            long rootSessionIdLo,
            int compression,
            int segmentIndex,
            int segmentCount);

    public native void receiverDestroy(long handle);

    public native long receiverIngest(long handle, byte[] body);

    public native int receiverSegmentIndex(long handle);

    public native int receiverSegmentCount(long handle);

    public native long receiverRootSessionIdHi(long handle);

    public native long receiverRootSessionIdLo(long handle);

    public native long receiverOriginalOffset(long handle);

    public native long receiverCompressedSize(long handle);

    public native long receiverOriginalSize(long handle);

    public native long receiverCrc32(long handle);

    public native int receiverCrc32Known(long handle);

    public native int receiverCompression(long handle);

    public native int receiverIsComplete(long handle);

    public native byte[] receiverProgressJson(long handle);

    public native byte[] receiverAssembleBytes(long handle);

    public native byte[] receiverRawSha256(long handle);

    public native byte[] receiverRootSha256(long handle);

    public native int receiverIsSegmented(long handle);

    public native long receiverRootOriginalSize(long handle);

    public native String receiverFileName(long handle);

    public native String receiverLastAssembleError(long handle);

    public native byte[] receiverAssembleRawBytes(long handle);


}
