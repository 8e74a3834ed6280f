// Stand-in for the sending program (outside this project) that shows the QR codes: it makes the frames and QR images.
package sender;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stands in for the sending program, outside this project, that shows a text, a file or a
 * bundle of files as a looping stream of QR codes. It makes the frames in the receiver's
 * layout (src/main/c/transfer_engine.c and README "Frame layout") and renders them with zxing.
 */
public final class QrSender {
    public static final int SYMBOL_SIZE = 256;
    public static final int BLOCK_SYMBOLS = 64;
    private static final byte[] GF_EXP = new byte[512];
    private static final int[] GF_LOG = new int[256];

    static {
        int x = 1;
        for (int i = 0; i < 255; i++) {
            GF_EXP[i] = (byte) x;
            GF_LOG[x] = i;
            x <<= 1;
            if ((x & 0x100) != 0) x ^= 0x11d;
        }
        for (int i = 255; i < 512; i++) GF_EXP[i] = GF_EXP[i - 255];
    }

    private QrSender() {
    }

    /** A text message: the empty file name tells the receiver it is text. */
    public static List<List<byte[]>> text(String text, int redundancy) {
        return encode("", text.getBytes(StandardCharsets.UTF_8), redundancy, 0);
    }

    /** One file; maxSegmentBytes > 0 splits a larger compressed stream into segments. */
    public static List<List<byte[]>> file(String name, byte[] data, int redundancy, long maxSegmentBytes) {
        if (name.isEmpty() || name.endsWith("/")) throw new IllegalArgumentException("bad file name: " + name);
        return encode(name, data, redundancy, maxSegmentBytes);
    }

    /** Several files: the name is the title plus '/', the payload the archive of packBundle. */
    public static List<List<byte[]>> bundle(String title, List<String> names, List<byte[]> contents,
            int redundancy, long maxSegmentBytes) {
        return encode(title + "/", packBundle(names, contents), redundancy, maxSegmentBytes);
    }

    /** Repeated [u16 name length][UTF-8 name][u64 size][bytes], big-endian. */
    public static byte[] packBundle(List<String> names, List<byte[]> contents) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < names.size(); i++) {
            byte[] name = names.get(i).getBytes(StandardCharsets.UTF_8);
            byte[] data = contents.get(i);
            out.writeBytes(ByteBuffer.allocate(2).putShort((short) name.length).array());
            out.writeBytes(name);
            out.writeBytes(ByteBuffer.allocate(8).putLong(data.length).array());
            out.writeBytes(data);
        }
        return out.toByteArray();
    }

    /**
     * One session per segment, each the frames of one pass in the order they are shown.
     * redundancy is the app's "default redundancy": repair symbols per block as a percentage of
     * the block's source symbols, at least one when above 0 (5 = 4 repair frames per 64).
     */
    public static List<List<byte[]>> encode(String name, byte[] payload, int redundancy, long maxSegmentBytes) {
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
        deflater.setInput(payload);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[65536];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        deflater.end();
        // Compression only when it pays, as the sender would.
        int compression = z.size() < payload.length ? 1 : 0;
        byte[] stream = compression == 1 ? z.toByteArray() : payload;
        long seg = maxSegmentBytes > 0 ? maxSegmentBytes : Math.max(1, stream.length);
        int count = (int) Math.max(1, (stream.length + seg - 1) / seg);
        if (count > 0xFFFF) throw new IllegalArgumentException("too many segments: " + count);

        SecureRandom random = new SecureRandom();
        CRC32 crc = new CRC32();
        crc.update(payload);
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        ByteBuffer head = ByteBuffer.allocate(103 + nameBytes.length);
        head.put((byte) 'M').put((byte) 'R').put((byte) 1).put((byte) (count > 1 ? 3 : 1));
        head.putLong(random.nextLong()).putLong(random.nextLong()).putShort((short) 0).putShort((short) count);
        head.put((byte) compression).putShort((short) SYMBOL_SIZE).putShort((short) BLOCK_SYMBOLS);
        head.putInt(0).putLong(0).putLong(payload.length).putLong(0).putLong(stream.length);
        head.putInt((int) crc.getValue()).put(sha256(payload));
        head.putShort((short) nameBytes.length).put(nameBytes);

        List<List<byte[]>> sessions = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            int off = (int) (i * seg);
            int len = (int) Math.min(seg, stream.length - off);
            head.putShort(20, (short) i).putLong(33, len).putLong(49, off);
            sessions.add(session(head.array().clone(), stream, off, len, redundancy));
        }
        return sessions;
    }

    private static List<byte[]> session(byte[] head, byte[] stream, int off, int len, int redundancy) {
        int t = SYMBOL_SIZE;
        int nsym = Math.max(1, (len + t - 1) / t);
        int nblocks = (nsym + BLOCK_SYMBOLS - 1) / BLOCK_SYMBOLS;
        byte[][] symbols = new byte[nsym][t];
        for (int j = 0; j < nsym; j++) {
            System.arraycopy(stream, off + j * t, symbols[j], 0, Math.max(0, Math.min(t, len - j * t)));
        }
        // Blocks take turns, so a burst of lost frames is spread over several blocks.
        List<int[]> order = new ArrayList<>();
        for (int esi = 0, more = 1; more == 1; esi++) {
            more = 0;
            for (int b = 0; b < nblocks; b++) {
                int k = Math.min(BLOCK_SYMBOLS, nsym - b * BLOCK_SYMBOLS);
                int repair = redundancy > 0 ? Math.max(1, (k * redundancy + 99) / 100) : 0;
                if (esi < k + repair) {
                    order.add(new int[] {b, esi, k});
                    more = 1;
                }
            }
        }
        ByteBuffer.wrap(head).putInt(29, order.size());
        long idMix = ByteBuffer.wrap(head).getLong(12) ^ ByteBuffer.wrap(head).getShort(20);
        List<byte[]> frames = new ArrayList<>();
        for (int[] o : order) {
            int b = o[0], esi = o[1], k = o[2];
            int seed = 0;
            byte[] data;
            if (esi < k) {
                data = symbols[b * BLOCK_SYMBOLS + esi];
            } else {
                seed = mix(idMix, b, esi);
                data = new byte[t];
                byte[] c = coefficients(seed, k);
                for (int j = 0; j < k; j++) axpy(data, symbols[b * BLOCK_SYMBOLS + j], c[j] & 0xFF);
            }
            ByteBuffer f = ByteBuffer.allocate(head.length + 18 + t);
            f.put(head).putInt(frames.size()).putInt(b).putShort((short) esi).putInt(seed).put(data);
            CRC32 crc = new CRC32();
            crc.update(f.array(), 0, f.position());
            frames.add(f.putInt((int) crc.getValue()).array());
        }
        return frames;
    }

    /** Same generator as repair_coefficients in transfer_engine.c. */
    static byte[] coefficients(int seed, int k) {
        byte[] c = new byte[k];
        boolean any = false;
        for (int j = 0; j < k; j++) {
            int h = seed + 0x9E3779B9 * (j + 1);
            h ^= h >>> 16;
            h *= 0x85EBCA6B;
            h ^= h >>> 13;
            h *= 0xC2B2AE35;
            h ^= h >>> 16;
            c[j] = (byte) (h >>> 24);
            any |= c[j] != 0;
        }
        if (!any) c[0] = 1;
        return c;
    }

    private static int mix(long id, int block, int esi) {
        long z = id + 0x9E3779B97F4A7C15L * (((long) block << 16 | esi) + 1);
        z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
        int seed = (int) (z ^ (z >>> 31));
        return seed != 0 ? seed : 1;
    }

    private static void axpy(byte[] dst, byte[] src, int f) {
        if (f == 0) return;
        for (int i = 0; i < dst.length; i++) {
            int s = src[i] & 0xFF;
            if (s != 0) dst[i] ^= GF_EXP[GF_LOG[s] + GF_LOG[f]];
        }
    }

    private static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The frame as a QR code: its bytes as an ISO-8859-1 string in byte mode, low correction. */
    public static BitMatrix render(byte[] frame) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "ISO-8859-1");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
        hints.put(EncodeHintType.MARGIN, 2);
        try {
            return new QRCodeWriter().encode(new String(frame, StandardCharsets.ISO_8859_1),
                    BarcodeFormat.QR_CODE, 0, 0, hints);
        } catch (WriterException e) {
            throw new IllegalArgumentException("frame too large for a QR code", e);
        }
    }

    /** Grayscale camera image of the code: 0 black, 255 white, row-major, each module scale px. */
    public static byte[] luminance(BitMatrix m, int scale) {
        int w = m.getWidth() * scale, h = m.getHeight() * scale;
        byte[] img = new byte[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                img[y * w + x] = (byte) (m.get(x / scale, y / scale) ? 0 : 255);
            }
        }
        return img;
    }
}
