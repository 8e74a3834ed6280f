/*
 * transfer_engine: the native receiver behind com.melroro.app.nativelib.NativeBridge.
 *
 * A session's payload (the zlib stream or the plain bytes, or for a segment its slice of the
 * root stream) is cut into symbols of T bytes (the last one zero-padded) and the symbols into
 * blocks of at most Kmax. Every frame carries one symbol of one block: a source symbol
 * (esi < K) or a repair symbol (esi >= K), the GF(256) combination of the block's K source
 * symbols whose coefficients come from the frame's seed (repair_coefficients, below). Each
 * block is solved by online Gauss-Jordan elimination, so ANY K independent symbols decode it;
 * a symbol that reduces to zero (duplicate or dependent) is counted as seen and dropped.
 *
 * Frame layout (big-endian; README "Frame layout" says the same):
 *    0  2  magic 'M' 'R'          2  1  version 1         3  1  flags: 1 CRC32 known, 2 segmented
 *    4  8  root session id hi    12  8  root session id lo
 *   20  2  segment index         22  2  segment count (1 when not segmented)
 *   24  1  compression 0/1       25  2  symbol size T     27  2  Kmax (source symbols per block)
 *   29  4  frames per pass P     33  8  raw size (bytes this session carries)
 *   41  8  original size (decompressed payload; for a segment the root file's size)
 *   49  8  offset of the raw bytes in the root stream   57  8  root stream (compressed) size
 *   65  4  CRC32 of the original data                   69 32  SHA-256 of the original data
 *  101  2  name length L        103  L  file name, UTF-8
 *  then 4 sequence number in the pass, 4 block index, 2 esi, 4 repair seed, T symbol bytes,
 *  and 4 CRC32 of every byte before it.
 * Bytes 0..103+L are the same in every frame of a session; a frame that differs there, or
 * whose CRC fails, is rejected without touching the session.
 *
 * Loss ratio: the sender shows frames in sequence order 0..P-1 and loops. Every frame that
 * moves the sequence forward by d (mod P, d <= P/2) adds d expected frames and one received;
 * a frame behind the last one (reordered) only adds a received one; the same number again is
 * the same QR seen twice. loss = 1 - received / expected.
 */
#define _FILE_OFFSET_BITS 64
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <errno.h>
#include <zlib.h>

#define HDR_FIXED 103
#define MAX_SYMBOL 4096
#define MAX_K 256
#define MAX_RAW (1LL << 30)

/* ---------- GF(256), polynomial 0x11d ---------- */

static uint8_t GF_MUL[256][256];
static uint8_t GF_INV[256];

static void gf_init(void) {
    uint8_t exp[512], log[256];
    int x = 1;
    for (int i = 0; i < 255; i++) {
        exp[i] = (uint8_t) x;
        log[x] = (uint8_t) i;
        x <<= 1;
        if (x & 0x100) x ^= 0x11d;
    }
    for (int i = 255; i < 512; i++) exp[i] = exp[i - 255];
    for (int a = 0; a < 256; a++)
        for (int b = 0; b < 256; b++)
            GF_MUL[a][b] = (a && b) ? exp[log[a] + log[b]] : 0;
    for (int a = 1; a < 256; a++) GF_INV[a] = exp[255 - log[a]];
}

/* dst += f * src */
static void gf_axpy(uint8_t *dst, const uint8_t *src, uint8_t f, size_t n) {
    const uint8_t *m = GF_MUL[f];
    for (size_t i = 0; i < n; i++) dst[i] ^= m[src[i]];
}

static void gf_scale(uint8_t *v, uint8_t f, size_t n) {
    const uint8_t *m = GF_MUL[f];
    for (size_t i = 0; i < n; i++) v[i] = m[v[i]];
}

/*
 * Repair coefficients; the sender (QrSender.coefficients) makes the same ones. murmur3's
 * finalizer of seed + position: a GF(2)-linear generator (xorshift) would keep every vector
 * of a block inside a 32-dimensional space, whatever the seeds.
 */
static void repair_coefficients(uint32_t seed, uint8_t *c, int k) {
    int any = 0;
    for (int j = 0; j < k; j++) {
        uint32_t h = seed + 0x9E3779B9u * (uint32_t) (j + 1);
        h ^= h >> 16;
        h *= 0x85EBCA6Bu;
        h ^= h >> 13;
        h *= 0xC2B2AE35u;
        h ^= h >> 16;
        c[j] = (uint8_t) (h >> 24);
        any |= c[j];
    }
    if (!any) c[0] = 1;
}

/* ---------- SHA-256 ---------- */

typedef struct { uint32_t h[8]; uint64_t len; uint8_t buf[64]; size_t n; } Sha256;

static const uint32_t SHA_K[64] = {
    0x428a2f98, 0x71374491, 0xb5c0fbcf, 0xe9b5dba5, 0x3956c25b, 0x59f111f1, 0x923f82a4, 0xab1c5ed5,
    0xd807aa98, 0x12835b01, 0x243185be, 0x550c7dc3, 0x72be5d74, 0x80deb1fe, 0x9bdc06a7, 0xc19bf174,
    0xe49b69c1, 0xefbe4786, 0x0fc19dc6, 0x240ca1cc, 0x2de92c6f, 0x4a7484aa, 0x5cb0a9dc, 0x76f988da,
    0x983e5152, 0xa831c66d, 0xb00327c8, 0xbf597fc7, 0xc6e00bf3, 0xd5a79147, 0x06ca6351, 0x14292967,
    0x27b70a85, 0x2e1b2138, 0x4d2c6dfc, 0x53380d13, 0x650a7354, 0x766a0abb, 0x81c2c92e, 0x92722c85,
    0xa2bfe8a1, 0xa81a664b, 0xc24b8b70, 0xc76c51a3, 0xd192e819, 0xd6990624, 0xf40e3585, 0x106aa070,
    0x19a4c116, 0x1e376c08, 0x2748774c, 0x34b0bcb5, 0x391c0cb3, 0x4ed8aa4a, 0x5b9cca4f, 0x682e6ff3,
    0x748f82ee, 0x78a5636f, 0x84c87814, 0x8cc70208, 0x90befffa, 0xa4506ceb, 0xbef9a3f7, 0xc67178f2};

#define ROR(x, n) (((x) >> (n)) | ((x) << (32 - (n))))

static void sha_block(Sha256 *s, const uint8_t *p) {
    uint32_t w[64], a, b, c, d, e, f, g, h;
    for (int i = 0; i < 16; i++)
        w[i] = (uint32_t) p[4 * i] << 24 | (uint32_t) p[4 * i + 1] << 16 | (uint32_t) p[4 * i + 2] << 8 | p[4 * i + 3];
    for (int i = 16; i < 64; i++) {
        uint32_t s0 = ROR(w[i - 15], 7) ^ ROR(w[i - 15], 18) ^ (w[i - 15] >> 3);
        uint32_t s1 = ROR(w[i - 2], 17) ^ ROR(w[i - 2], 19) ^ (w[i - 2] >> 10);
        w[i] = w[i - 16] + s0 + w[i - 7] + s1;
    }
    a = s->h[0]; b = s->h[1]; c = s->h[2]; d = s->h[3];
    e = s->h[4]; f = s->h[5]; g = s->h[6]; h = s->h[7];
    for (int i = 0; i < 64; i++) {
        uint32_t t1 = h + (ROR(e, 6) ^ ROR(e, 11) ^ ROR(e, 25)) + ((e & f) ^ (~e & g)) + SHA_K[i] + w[i];
        uint32_t t2 = (ROR(a, 2) ^ ROR(a, 13) ^ ROR(a, 22)) + ((a & b) ^ (a & c) ^ (b & c));
        h = g; g = f; f = e; e = d + t1; d = c; c = b; b = a; a = t1 + t2;
    }
    s->h[0] += a; s->h[1] += b; s->h[2] += c; s->h[3] += d;
    s->h[4] += e; s->h[5] += f; s->h[6] += g; s->h[7] += h;
}

static void sha_init(Sha256 *s) {
    static const uint32_t iv[8] = {0x6a09e667, 0xbb67ae85, 0x3c6ef372, 0xa54ff53a,
                                   0x510e527f, 0x9b05688c, 0x1f83d9ab, 0x5be0cd19};
    memcpy(s->h, iv, sizeof iv);
    s->len = 0;
    s->n = 0;
}

static void sha_update(Sha256 *s, const uint8_t *p, size_t n) {
    s->len += n;
    while (n > 0) {
        size_t take = 64 - s->n < n ? 64 - s->n : n;
        memcpy(s->buf + s->n, p, take);
        s->n += take; p += take; n -= take;
        if (s->n == 64) { sha_block(s, s->buf); s->n = 0; }
    }
}

static void sha_final(Sha256 *s, uint8_t out[32]) {
    uint64_t bits = s->len * 8;
    uint8_t pad = 0x80, zero = 0, lenbuf[8];
    sha_update(s, &pad, 1);
    while (s->n != 56) sha_update(s, &zero, 1);
    for (int i = 0; i < 8; i++) lenbuf[i] = (uint8_t) (bits >> (56 - 8 * i));
    sha_update(s, lenbuf, 8);
    for (int i = 0; i < 8; i++) {
        out[4 * i] = (uint8_t) (s->h[i] >> 24); out[4 * i + 1] = (uint8_t) (s->h[i] >> 16);
        out[4 * i + 2] = (uint8_t) (s->h[i] >> 8); out[4 * i + 3] = (uint8_t) s->h[i];
    }
}

static void sha256(const uint8_t *p, size_t n, uint8_t out[32]) {
    Sha256 s;
    sha_init(&s);
    sha_update(&s, p, n);
    sha_final(&s, out);
}

/* ---------- byte helpers ---------- */

static uint64_t be(const uint8_t *p, int n) {
    uint64_t v = 0;
    for (int i = 0; i < n; i++) v = v << 8 | p[i];
    return v;
}

/* Last error of decompressBytes/decompressStreamToFile, per calling thread. */
static __thread char g_stream_err[256];

#define SET_ERR(buf, ...) snprintf((buf), sizeof(buf), __VA_ARGS__)

/*
 * Inflates (compression 1) or copies (0) src into a new buffer. expected >= 0 is the exact size
 * the result must have; -1 means unknown. Returns NULL with err filled on failure.
 */
static uint8_t *decompress_mem(const uint8_t *src, size_t n, int compression, int64_t expected,
                               size_t *outlen, char *err, size_t errlen) {
    if (compression == 0) {
        if (expected >= 0 && (uint64_t) expected != n) {
            snprintf(err, errlen, "size mismatch: expected %lld bytes, got %zu", (long long) expected, n);
            return NULL;
        }
        uint8_t *out = malloc(n ? n : 1);
        if (!out) { snprintf(err, errlen, "out of memory"); return NULL; }
        memcpy(out, src, n);
        *outlen = n;
        return out;
    }
    if (compression != 1) { snprintf(err, errlen, "unknown compression %d", compression); return NULL; }
    const size_t limit = 0x7FFFFFF0; /* what a Java byte[] can hold */
    if (expected > (int64_t) limit) { snprintf(err, errlen, "size too large: %lld", (long long) expected); return NULL; }
    /* One spare byte shows output beyond the expected size. */
    size_t cap = expected >= 0 ? (size_t) expected + 1 : n * 4 + 64;
    uint8_t *out = malloc(cap);
    z_stream z;
    memset(&z, 0, sizeof z);
    if (!out || inflateInit(&z) != Z_OK) { free(out); snprintf(err, errlen, "out of memory"); return NULL; }
    z.next_in = (Bytef *) src;
    z.avail_in = (uInt) n;
    for (;;) {
        z.next_out = out + z.total_out;
        z.avail_out = (uInt) (cap - z.total_out);
        int rc = inflate(&z, Z_NO_FLUSH);
        if (rc == Z_STREAM_END) break;
        if (rc != Z_OK && rc != Z_BUF_ERROR) {
            snprintf(err, errlen, "decompression error: %s", z.msg ? z.msg : "corrupt stream");
            goto fail;
        }
        if (z.avail_out > 0) { snprintf(err, errlen, "decompression error: truncated stream"); goto fail; }
        if (expected >= 0 || cap > limit) {
            snprintf(err, errlen, "size mismatch: expected %lld bytes, got more", (long long) expected);
            goto fail;
        }
        uint8_t *bigger = realloc(out, cap * 2);
        if (!bigger) { snprintf(err, errlen, "out of memory"); goto fail; }
        out = bigger;
        cap *= 2;
    }
    if (z.avail_in > 0) { snprintf(err, errlen, "decompression error: trailing data"); goto fail; }
    if (expected >= 0 && z.total_out != (uLong) expected) {
        snprintf(err, errlen, "size mismatch: expected %lld bytes, got %lu", (long long) expected, (unsigned long) z.total_out);
        goto fail;
    }
    *outlen = z.total_out;
    inflateEnd(&z);
    return out;
fail:
    inflateEnd(&z);
    free(out);
    return NULL;
}

/* ---------- receiver session ---------- */

typedef struct {
    int k, rank;
    uint8_t *coef;  /* k rows of k coefficients; row p holds the pivot p (reduced form) */
    uint8_t *data;  /* k rows of T bytes: source symbol p once the block is solved */
    uint8_t *have;  /* row p present */
} Block;

typedef struct {
    uint64_t root_hi, root_lo;
    int compression, seg_index, seg_count;
    int inited;
    uint8_t *header;   /* the session part of the first accepted frame (bytes 0..103+L) */
    size_t header_len;
    int flags, sym, kmax;
    uint32_t pass;
    uint64_t raw_size, orig_size, offset, root_size;
    uint32_t crc;
    uint8_t sha[32];
    char *name;
    size_t name_len;
    int nsym, nblocks, received, decoded;
    Block *blocks;
    uint8_t *scratch;  /* kmax + T bytes */
    uint64_t frames_seen, expected, counted;
    uint32_t last_seq;
    char err[256];
} Session;

static void block_free(Block *b) {
    free(b->coef); free(b->data); free(b->have);
    b->coef = b->data = b->have = NULL;
}

static void session_free(Session *s) {
    if (!s) return;
    if (s->blocks) for (int i = 0; i < s->nblocks; i++) block_free(&s->blocks[i]);
    free(s->blocks); free(s->scratch); free(s->header); free(s->name);
    free(s);
}

/* Adopts the session parameters of the first valid frame. Returns 0 when they make no sense. */
static int session_init(Session *s, const uint8_t *f, size_t hlen) {
    int flags = f[3], sym = (int) be(f + 25, 2), kmax = (int) be(f + 27, 2);
    uint32_t pass = (uint32_t) be(f + 29, 4);
    uint64_t raw = be(f + 33, 8), orig = be(f + 41, 8), off = be(f + 49, 8), root = be(f + 57, 8);
    int segmented = (flags & 2) != 0;
    if (flags & ~3) return 0;
    if (sym < 1 || sym > MAX_SYMBOL || kmax < 1 || kmax > MAX_K || pass < 1) return 0;
    if (raw > MAX_RAW || root > (1ULL << 50) || orig > (1ULL << 50)) return 0;
    if (segmented ? (off > root || raw > root - off)
                  : (off != 0 || root != raw || s->seg_count != 1 || s->seg_index != 0)) return 0;
    if (s->compression == 0 && !segmented && orig != raw) return 0;
    s->flags = flags; s->sym = sym; s->kmax = kmax; s->pass = pass;
    s->raw_size = raw; s->orig_size = orig; s->offset = off; s->root_size = root;
    s->crc = (uint32_t) be(f + 65, 4);
    memcpy(s->sha, f + 69, 32);
    s->name_len = hlen - HDR_FIXED;
    s->nsym = raw == 0 ? 1 : (int) ((raw + sym - 1) / sym);
    s->nblocks = (s->nsym + kmax - 1) / kmax;
    s->header = malloc(hlen);
    s->name = malloc(s->name_len + 1);
    s->blocks = calloc((size_t) s->nblocks, sizeof(Block));
    s->scratch = malloc((size_t) kmax + sym);
    if (!s->header || !s->name || !s->blocks || !s->scratch) return 0;
    memcpy(s->header, f, hlen);
    s->header_len = hlen;
    memcpy(s->name, f + HDR_FIXED, s->name_len);
    s->name[s->name_len] = 0;
    for (int b = 0; b < s->nblocks; b++) {
        int k = s->nsym - b * kmax;
        s->blocks[b].k = k < kmax ? k : kmax;
    }
    s->inited = 1;
    return 1;
}

/* Adds one symbol to a block; returns 1 when it was innovative, -1 when out of memory. */
static int block_add(Session *s, Block *b, uint8_t *c, uint8_t *d) {
    int k = b->k, t = s->sym;
    if (b->rank == k) return 0;
    if (!b->coef) {
        b->coef = calloc((size_t) k, (size_t) k);
        b->data = calloc((size_t) k, (size_t) t);
        b->have = calloc((size_t) k, 1);
        if (!b->coef || !b->data || !b->have) { block_free(b); return -1; }
    }
    /* Rows are kept fully reduced, so subtracting each pivot row clears every pivot column. */
    for (int p = 0; p < k; p++) {
        uint8_t f = c[p];
        if (f && b->have[p]) {
            gf_axpy(c, b->coef + (size_t) p * k, f, k);
            gf_axpy(d, b->data + (size_t) p * t, f, t);
        }
    }
    int q = 0;
    while (q < k && !c[q]) q++;
    if (q == k) return 0;
    uint8_t inv = GF_INV[c[q]];
    gf_scale(c, inv, k);
    gf_scale(d, inv, t);
    for (int p = 0; p < k; p++) {
        uint8_t f = b->coef[(size_t) p * k + q];
        if (f && b->have[p]) {
            gf_axpy(b->coef + (size_t) p * k, c, f, k);
            gf_axpy(b->data + (size_t) p * t, d, f, t);
        }
    }
    memcpy(b->coef + (size_t) q * k, c, k);
    memcpy(b->data + (size_t) q * t, d, t);
    b->have[q] = 1;
    b->rank++;
    if (b->rank == k) {
        /* Solved: the coefficients are the identity and data row p is source symbol p. */
        free(b->coef); free(b->have);
        b->coef = b->have = NULL;
        s->decoded++;
    }
    return 1;
}

#define ING_REJECT (-1)
#define ING_COMPLETE 1
#define ING_INNOVATIVE 2

static int64_t session_ingest(Session *s, const uint8_t *f, size_t n) {
    if (n < HDR_FIXED + 18 + 1) return ING_REJECT;
    if (f[0] != 'M' || f[1] != 'R' || f[2] != 1) return ING_REJECT;
    if (crc32(0L, f, (uInt) (n - 4)) != (uint32_t) be(f + n - 4, 4)) return ING_REJECT;
    size_t hlen = HDR_FIXED + be(f + 101, 2);
    if (hlen + 18 + 1 > n) return ING_REJECT;
    if (be(f + 4, 8) != s->root_hi || be(f + 12, 8) != s->root_lo
        || (int) be(f + 20, 2) != s->seg_index || (int) be(f + 22, 2) != s->seg_count
        || f[24] != s->compression) return ING_REJECT;
    if (!s->inited) {
        if (hlen + 18 + be(f + 25, 2) != n || !session_init(s, f, hlen)) return ING_REJECT;
    } else if (hlen != s->header_len || memcmp(f, s->header, hlen) != 0) {
        return ING_REJECT;
    }
    if (n != hlen + 18 + (size_t) s->sym) return ING_REJECT;
    const uint8_t *p = f + hlen;
    uint32_t seq = (uint32_t) be(p, 4), block = (uint32_t) be(p + 4, 4), esi = (uint32_t) be(p + 8, 2);
    uint32_t seed = (uint32_t) be(p + 10, 4);
    if (block >= (uint32_t) s->nblocks || seq >= s->pass) return ING_REJECT;

    s->frames_seen++;
    if (s->frames_seen == 1) {
        s->expected = s->counted = 1;
        s->last_seq = seq;
    } else {
        uint32_t d = (seq + s->pass - s->last_seq) % s->pass;
        if (d != 0 && d <= s->pass / 2) {
            s->expected += d;
            s->counted++;
            s->last_seq = seq;
        } else if (d != 0 && s->counted < s->expected) {
            s->counted++;
        }
    }

    Block *b = &s->blocks[block];
    uint8_t *c = s->scratch, *d = s->scratch + s->kmax;
    memset(c, 0, (size_t) b->k);
    if (esi < (uint32_t) b->k) c[esi] = 1;
    else repair_coefficients(seed, c, b->k);
    memcpy(d, p + 14, (size_t) s->sym);
    int added = block_add(s, b, c, d);
    if (added < 0) return ING_REJECT;
    if (added) s->received++;
    return (s->decoded == s->nblocks ? ING_COMPLETE : 0) | (added ? ING_INNOVATIVE : 0);
}

/* The decoded raw bytes (zlib stream, plain bytes or segment slice); NULL when incomplete. */
static uint8_t *session_raw(Session *s) {
    if (!s->inited || s->decoded < s->nblocks) {
        SET_ERR(s->err, "incomplete: %d of %d symbols", s->received, s->inited ? s->nsym : 0);
        return NULL;
    }
    uint8_t *raw = malloc(s->raw_size ? s->raw_size : 1);
    if (!raw) { SET_ERR(s->err, "out of memory"); return NULL; }
    uint64_t pos = 0;
    for (int b = 0; b < s->nblocks && pos < s->raw_size; b++) {
        for (int j = 0; j < s->blocks[b].k && pos < s->raw_size; j++) {
            uint64_t take = s->raw_size - pos < (uint64_t) s->sym ? s->raw_size - pos : (uint64_t) s->sym;
            memcpy(raw + pos, s->blocks[b].data + (size_t) j * s->sym, take);
            pos += take;
        }
    }
    return raw;
}

/* ---------- JNI ---------- */

#define JNI(ret, name) JNIEXPORT ret JNICALL Java_com_melroro_app_nativelib_NativeBridge_##name
#define S(h) ((Session *) (intptr_t) (h))

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    (void) vm; (void) reserved;
    gf_init();
    return JNI_VERSION_1_6;
}

static jbyteArray to_jbytes(JNIEnv *env, const uint8_t *p, size_t n) {
    jbyteArray a = (*env)->NewByteArray(env, (jsize) n);
    if (a && n) (*env)->SetByteArrayRegion(env, a, 0, (jsize) n, (const jbyte *) p);
    return a;
}

/* Java strings as real UTF-8 (not JNI's modified UTF-8), through String.getBytes / new String. */
static char *utf8_of(JNIEnv *env, jstring str) {
    if (!str) return NULL;
    jclass cls = (*env)->GetObjectClass(env, str);
    jmethodID m = (*env)->GetMethodID(env, cls, "getBytes", "(Ljava/lang/String;)[B");
    jbyteArray a = (jbyteArray) (*env)->CallObjectMethod(env, str, m, (*env)->NewStringUTF(env, "UTF-8"));
    if (!a || (*env)->ExceptionCheck(env)) return NULL;
    jsize n = (*env)->GetArrayLength(env, a);
    char *out = malloc((size_t) n + 1);
    if (out) {
        (*env)->GetByteArrayRegion(env, a, 0, n, (jbyte *) out);
        out[n] = 0;
    }
    return out;
}

static jstring string_of(JNIEnv *env, const char *p, size_t n) {
    jclass cls = (*env)->FindClass(env, "java/lang/String");
    jmethodID ctor = (*env)->GetMethodID(env, cls, "<init>", "([BLjava/lang/String;)V");
    return (jstring) (*env)->NewObject(env, cls, ctor, to_jbytes(env, (const uint8_t *) p, n),
                                       (*env)->NewStringUTF(env, "UTF-8"));
}

JNI(jint, nativeAbiVersion)(JNIEnv *env, jobject self) { return 1; }

/* expectedSize: the exact decompressed size, or -1 when unknown. NULL on failure. */
JNI(jbyteArray, decompressBytes)(JNIEnv *env, jobject self, jbyteArray src, jint compression, jlong expectedSize) {
    g_stream_err[0] = 0;
    if (!src) { SET_ERR(g_stream_err, "no input"); return NULL; }
    jsize n = (*env)->GetArrayLength(env, src);
    uint8_t *in = malloc((size_t) n + 1), *out;
    size_t outlen;
    if (!in) { SET_ERR(g_stream_err, "out of memory"); return NULL; }
    (*env)->GetByteArrayRegion(env, src, 0, n, (jbyte *) in);
    out = decompress_mem(in, (size_t) n, compression, expectedSize, &outlen, g_stream_err, sizeof g_stream_err);
    free(in);
    if (!out) return NULL;
    jbyteArray a = to_jbytes(env, out, outlen);
    free(out);
    return a;
}

/* Writes n bytes of output and counts them into the running CRC32 and size; 0 when the write fails. */
static int emit(FILE *out, const uint8_t *buf, size_t n, uLong *crc, uint64_t *written) {
    if (n && fwrite(buf, 1, n, out) != n) return 0;
    *crc = crc32(*crc, buf, (uInt) n);
    *written += n;
    return 1;
}

/*
 * Decompresses (1) or copies (0) the root stream held in compressedPath at bytes
 * [rootOriginalOffset, rootOriginalOffset + rootCompressedSize) into outputPath (created or
 * truncated). expectedOriginalSize >= 0 is the size the output must have (-1: unchecked); when
 * expectCrc32 is true, expectedCrc32Hex (hex digits, e.g. "1a2b3c4d") is the CRC32 it must have.
 * On failure the partial output is removed, false is returned, and the reason is readable with
 * receiverLastAssembleError(0) on the same thread.
 */
JNI(jboolean, decompressStreamToFile)(JNIEnv *env, jobject self, jstring compressedPath, jstring outputPath,
                                      jint compression, jlong rootOriginalOffset, jlong rootCompressedSize,
                                      jlong expectedOriginalSize, jboolean expectCrc32, jstring expectedCrc32Hex) {
    char *inPath = utf8_of(env, compressedPath), *outPath = utf8_of(env, outputPath);
    char *hex = utf8_of(env, expectedCrc32Hex);
    FILE *in = NULL, *out = NULL;
    uint8_t *ibuf = NULL, *obuf = NULL;
    z_stream z;
    int zinit = 0, ok = 0;
    uLong crc = crc32(0L, Z_NULL, 0);
    uint64_t written = 0, want_crc = 0;
    const size_t CH = 1 << 16;
    g_stream_err[0] = 0;

    if (!inPath || !outPath) { SET_ERR(g_stream_err, "missing path"); goto done; }
    if (compression != 0 && compression != 1) { SET_ERR(g_stream_err, "unknown compression %d", compression); goto done; }
    if (rootOriginalOffset < 0 || rootCompressedSize < 0) { SET_ERR(g_stream_err, "negative offset or size"); goto done; }
    if (expectCrc32) {
        char *end = NULL;
        if (!hex || !*hex || strlen(hex) > 8) { SET_ERR(g_stream_err, "bad expected CRC32 \"%s\"", hex ? hex : ""); goto done; }
        want_crc = strtoull(hex, &end, 16);
        if (*end) { SET_ERR(g_stream_err, "bad expected CRC32 \"%s\"", hex); goto done; }
    }
    in = fopen(inPath, "rb");
    if (!in) { SET_ERR(g_stream_err, "cannot open %s: %s", inPath, strerror(errno)); goto done; }
    if (fseeko(in, (off_t) rootOriginalOffset, SEEK_SET) != 0) { SET_ERR(g_stream_err, "cannot seek: %s", strerror(errno)); goto done; }
    out = fopen(outPath, "wb");
    if (!out) { SET_ERR(g_stream_err, "cannot create %s: %s", outPath, strerror(errno)); goto done; }
    ibuf = malloc(CH);
    obuf = malloc(CH);
    if (!ibuf || !obuf) { SET_ERR(g_stream_err, "out of memory"); goto done; }
    if (compression == 1) {
        memset(&z, 0, sizeof z);
        if (inflateInit(&z) != Z_OK) { SET_ERR(g_stream_err, "decompression error: init"); goto done; }
        zinit = 1;
    }
    uint64_t left = (uint64_t) rootCompressedSize;
    int ended = compression == 0;
    while (left > 0) {
        size_t want = left < CH ? (size_t) left : CH;
        size_t got = fread(ibuf, 1, want, in);
        if (got == 0) { SET_ERR(g_stream_err, "compressed stream truncated: %llu bytes missing", (unsigned long long) left); goto done; }
        left -= got;
        if (compression == 0) {
            if (!emit(out, ibuf, got, &crc, &written)) { SET_ERR(g_stream_err, "write failed: %s", strerror(errno)); goto done; }
            continue;
        }
        if (ended) { SET_ERR(g_stream_err, "decompression error: trailing data"); goto done; }
        z.next_in = ibuf;
        z.avail_in = (uInt) got;
        while (z.avail_in > 0 && !ended) {
            z.next_out = obuf;
            z.avail_out = (uInt) CH;
            int rc = inflate(&z, Z_NO_FLUSH);
            if (rc != Z_OK && rc != Z_STREAM_END && rc != Z_BUF_ERROR) {
                SET_ERR(g_stream_err, "decompression error: %s", z.msg ? z.msg : "corrupt stream");
                goto done;
            }
            size_t produced = CH - z.avail_out;
            if (!emit(out, obuf, produced, &crc, &written)) { SET_ERR(g_stream_err, "write failed: %s", strerror(errno)); goto done; }
            if (rc == Z_STREAM_END) ended = 1;
            else if (rc == Z_BUF_ERROR) break;
        }
        if (ended && z.avail_in > 0) { SET_ERR(g_stream_err, "decompression error: trailing data"); goto done; }
    }
    /* Output still buffered inside zlib once all input is in. */
    while (compression == 1 && !ended) {
        z.next_out = obuf;
        z.avail_out = (uInt) CH;
        int rc = inflate(&z, Z_FINISH);
        size_t produced = CH - z.avail_out;
        if (!emit(out, obuf, produced, &crc, &written)) { SET_ERR(g_stream_err, "write failed: %s", strerror(errno)); goto done; }
        if (rc == Z_STREAM_END) ended = 1;
        else if (rc != Z_OK && rc != Z_BUF_ERROR) { SET_ERR(g_stream_err, "decompression error: %s", z.msg ? z.msg : "corrupt stream"); goto done; }
        else if (produced == 0) { SET_ERR(g_stream_err, "decompression error: truncated stream"); goto done; }
    }
    if (expectedOriginalSize >= 0 && written != (uint64_t) expectedOriginalSize) {
        SET_ERR(g_stream_err, "size mismatch: expected %lld bytes, got %llu", (long long) expectedOriginalSize, (unsigned long long) written);
        goto done;
    }
    if (expectCrc32 && (uint32_t) crc != (uint32_t) want_crc) {
        SET_ERR(g_stream_err, "CRC32 mismatch: expected %08x, got %08x", (unsigned) want_crc, (unsigned) crc);
        goto done;
    }
    if (fflush(out) != 0) { SET_ERR(g_stream_err, "write failed: %s", strerror(errno)); goto done; }
    ok = 1;
done:
    if (zinit) inflateEnd(&z);
    if (in) fclose(in);
    if (out && fclose(out) != 0 && ok) { SET_ERR(g_stream_err, "write failed: %s", strerror(errno)); ok = 0; }
    if (!ok && out) remove(outPath);
    free(ibuf); free(obuf); free(inPath); free(outPath); free(hex);
    return ok ? JNI_TRUE : JNI_FALSE;
}

/* 0 when the arguments cannot describe a session. */
JNI(jlong, receiverCreate)(JNIEnv *env, jobject self, jlong hi, jlong lo, jint compression, jint segIndex, jint segCount) {
    if ((compression != 0 && compression != 1) || segCount < 1 || segCount > 0xFFFF || segIndex < 0 || segIndex >= segCount) return 0;
    Session *s = calloc(1, sizeof(Session));
    if (!s) return 0;
    s->root_hi = (uint64_t) hi;
    s->root_lo = (uint64_t) lo;
    s->compression = compression;
    s->seg_index = segIndex;
    s->seg_count = segCount;
    return (jlong) (intptr_t) s;
}

JNI(void, receiverDestroy)(JNIEnv *env, jobject self, jlong h) { session_free(S(h)); }

/* -1: frame rejected (corrupt, other session, inconsistent); else bit 0 complete, bit 1 innovative. */
JNI(jlong, receiverIngest)(JNIEnv *env, jobject self, jlong h, jbyteArray body) {
    if (!h || !body) return ING_REJECT;
    jsize n = (*env)->GetArrayLength(env, body);
    jbyte *p = (*env)->GetByteArrayElements(env, body, NULL);
    if (!p) return ING_REJECT;
    int64_t r = session_ingest(S(h), (const uint8_t *) p, (size_t) n);
    (*env)->ReleaseByteArrayElements(env, body, p, JNI_ABORT);
    return r;
}

JNI(jint, receiverSegmentIndex)(JNIEnv *env, jobject self, jlong h) { return h ? S(h)->seg_index : 0; }
JNI(jint, receiverSegmentCount)(JNIEnv *env, jobject self, jlong h) { return h ? S(h)->seg_count : 0; }
JNI(jlong, receiverRootSessionIdHi)(JNIEnv *env, jobject self, jlong h) { return h ? (jlong) S(h)->root_hi : 0; }
JNI(jlong, receiverRootSessionIdLo)(JNIEnv *env, jobject self, jlong h) { return h ? (jlong) S(h)->root_lo : 0; }
/* Offset of this session's raw bytes in the root stream (0 unless segmented). */
JNI(jlong, receiverOriginalOffset)(JNIEnv *env, jobject self, jlong h) { return h ? (jlong) S(h)->offset : 0; }
/* Size of the compressed (transported) stream: the root stream for a segment. */
JNI(jlong, receiverCompressedSize)(JNIEnv *env, jobject self, jlong h) { return h ? (jlong) S(h)->root_size : 0; }
/* Size of the original data: the payload, or for a segment the root file. */
JNI(jlong, receiverOriginalSize)(JNIEnv *env, jobject self, jlong h) { return h ? (jlong) S(h)->orig_size : 0; }
JNI(jlong, receiverRootOriginalSize)(JNIEnv *env, jobject self, jlong h) { return h ? (jlong) S(h)->orig_size : 0; }
JNI(jlong, receiverCrc32)(JNIEnv *env, jobject self, jlong h) { return h && (S(h)->flags & 1) ? (jlong) S(h)->crc : 0; }
JNI(jint, receiverCrc32Known)(JNIEnv *env, jobject self, jlong h) { return h && (S(h)->flags & 1) ? 1 : 0; }
JNI(jint, receiverCompression)(JNIEnv *env, jobject self, jlong h) { return h ? S(h)->compression : 0; }
JNI(jint, receiverIsSegmented)(JNIEnv *env, jobject self, jlong h) { return h && (S(h)->flags & 2) ? 1 : 0; }

JNI(jint, receiverIsComplete)(JNIEnv *env, jobject self, jlong h) {
    return h && S(h)->inited && S(h)->decoded == S(h)->nblocks ? 1 : 0;
}

JNI(jbyteArray, receiverProgressJson)(JNIEnv *env, jobject self, jlong h) {
    char json[320];
    Session *s = S(h);
    if (!s) return NULL;
    /* In ten-thousandths, printed by hand so no locale can turn the decimal point into a comma. */
    uint64_t loss = s->expected ? ((s->expected - s->counted) * 20000 / s->expected + 1) / 2 : 0;
    snprintf(json, sizeof json,
             "{\"receivedSymbols\":%d,\"totalSymbols\":%d,\"decodedBlocks\":%d,\"totalBlocks\":%d,"
             "\"lossRatio\":%d.%04d,\"framesSeen\":%llu,\"complete\":%s,\"symbolSize\":%d}",
             s->received, s->inited ? s->nsym : 0, s->decoded, s->inited ? s->nblocks : 0,
             (int) (loss / 10000), (int) (loss % 10000), (unsigned long long) s->frames_seen,
             s->inited && s->decoded == s->nblocks ? "true" : "false", s->inited ? s->sym : 0);
    return to_jbytes(env, (const uint8_t *) json, strlen(json));
}

/* The decompressed payload checked against size, CRC32 and SHA-256; NULL with the error set. */
JNI(jbyteArray, receiverAssembleBytes)(JNIEnv *env, jobject self, jlong h) {
    Session *s = S(h);
    if (!s) return NULL;
    s->err[0] = 0;
    if (s->flags & 2) {
        SET_ERR(s->err, "segment %d of %d: a slice is decompressed only with all segments", s->seg_index + 1, s->seg_count);
        return NULL;
    }
    uint8_t *raw = session_raw(s), *out, digest[32];
    size_t outlen;
    if (!raw) return NULL;
    out = decompress_mem(raw, s->raw_size, s->compression, (int64_t) s->orig_size, &outlen, s->err, sizeof s->err);
    free(raw);
    if (!out) return NULL;
    uint32_t crc = (uint32_t) crc32(0L, out, (uInt) outlen);
    sha256(out, outlen, digest);
    jbyteArray a = NULL;
    if ((s->flags & 1) && crc != s->crc) SET_ERR(s->err, "CRC32 mismatch: expected %08x, got %08x", s->crc, crc);
    else if (memcmp(digest, s->sha, 32) != 0) SET_ERR(s->err, "SHA-256 mismatch");
    else a = to_jbytes(env, out, outlen);
    free(out);
    return a;
}

JNI(jbyteArray, receiverAssembleRawBytes)(JNIEnv *env, jobject self, jlong h) {
    Session *s = S(h);
    if (!s) return NULL;
    uint8_t *raw = session_raw(s);
    if (!raw) return NULL;
    jbyteArray a = to_jbytes(env, raw, s->raw_size);
    free(raw);
    return a;
}

/* SHA-256 of the decoded raw bytes; NULL while incomplete. */
JNI(jbyteArray, receiverRawSha256)(JNIEnv *env, jobject self, jlong h) {
    Session *s = S(h);
    uint8_t digest[32], *raw = s ? session_raw(s) : NULL;
    if (!raw) return NULL;
    sha256(raw, s->raw_size, digest);
    free(raw);
    return to_jbytes(env, digest, 32);
}

/* The sender's SHA-256 of the original (root) data; NULL before the first frame. */
JNI(jbyteArray, receiverRootSha256)(JNIEnv *env, jobject self, jlong h) {
    return h && S(h)->inited ? to_jbytes(env, S(h)->sha, 32) : NULL;
}

JNI(jstring, receiverFileName)(JNIEnv *env, jobject self, jlong h) {
    return h && S(h)->inited ? string_of(env, S(h)->name, S(h)->name_len) : NULL;
}

/* Handle 0: the calling thread's last decompressBytes/decompressStreamToFile error. */
JNI(jstring, receiverLastAssembleError)(JNIEnv *env, jobject self, jlong h) {
    const char *e = h ? S(h)->err : g_stream_err;
    return *e ? (*env)->NewStringUTF(env, e) : NULL;
}
