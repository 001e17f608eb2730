/*
 * Turns a string into a QR bitmap in two stages: encode builds the module matrix and createQRImage
 * paints it with a margin and scales it. encode picks the smallest version that fits, packs the
 * header, bytes and padding with appendBits, and then addEccAndInterleave splits the codewords
 * into blocks. It appends Reed–Solomon bytes from rsDivisor and rsRemainder over GF(256) and
 * interleaves the blocks. The matrix is filled in a fixed order: function patterns, then data,
 * then the mask, then the format bits again. Each function module is also marked in a parallel
 * grid so that data placement and masking leave it alone.
 */
package com.allatia.yaqi.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * QR code images. A small encoder of its own: byte mode, error correction level L, versions 1-10
 * (up to 271 bytes of UTF-8), mask pattern 0.
 */
public class CodeUtils {

    /**
     * The tables end at index 10, so the version loop must not pass this; index 0 is never read
     * because versions start at 1.
     */
    private static final int MAX_VERSION = 10;
    // Level L, index = version
    private static final int[] ECC_PER_BLOCK = {0, 7, 10, 15, 20, 26, 18, 20, 24, 30, 18};
    private static final int[] NUM_BLOCKS = {0, 1, 1, 1, 1, 1, 2, 2, 2, 2, 4};

    /**
     * A w x h bitmap of the code for content with a 4-module quiet zone, or null when the content
     * is empty or too long.
     */
    public static Bitmap createQRImage(String content, int w, int h) {
        if (content == null || content.isEmpty() || w <= 0 || h <= 0) {
            return null;
        }
        boolean[][] qr = encode(content.getBytes(StandardCharsets.UTF_8));
        if (qr == null) {
            return null;
        }
        // Adds four light modules on each side: version 1 has 21 modules, so side is 29. Unequal w
        // and h stretch the code, and a w that is not a multiple of side gives modules of uneven
        // width.
        int side = qr.length + 8;
        Bitmap modules = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        modules.eraseColor(Color.WHITE);
        for (int y = 0; y < qr.length; y++) {
            for (int x = 0; x < qr.length; x++) {
                if (qr[y][x]) {
                    modules.setPixel(x + 4, y + 4, Color.BLACK);
                }
            }
        }
        // nearest-neighbour scaling keeps the modules sharp
        return Bitmap.createScaledBitmap(modules, w, h, false);
    }

    /**
     * The module matrix [y][x] (true = dark) of the smallest version that holds data.
     */
    static boolean[][] encode(byte[] data) {
        // Needed bits are 4 for the mode, 8 for the count (16 from version 10) and 8 per byte.
        // Version 1 has 19 data codewords (152 bits), so it holds up to 17 bytes (148 bits), and
        // 18 bytes move up to version 2.
        int version = 1;
        while (version <= MAX_VERSION
                && 4 + (version < 10 ? 8 : 16) + data.length * 8 > dataCodewords(version) * 8) {
            version++;
        }
        if (version > MAX_VERSION) {
            return null;
        }
        // Bit stream: mode, count, bytes, terminator, padding
        int capacity = dataCodewords(version);
        byte[] codewords = new byte[capacity];
        // A one-element array so that appendBits can advance the shared bit position.
        int[] bitLen = {0};
        appendBits(codewords, bitLen, 0x4, 4);
        appendBits(codewords, bitLen, data.length, version < 10 ? 8 : 16);
        for (byte b : data) {
            appendBits(codewords, bitLen, b & 0xFF, 8);
        }
        // Up to four zero bits end the data, fewer when the capacity is nearly full and none when
        // it is exactly full.
        appendBits(codewords, bitLen, 0, Math.min(4, capacity * 8 - bitLen[0]));
        // Rounds up to a whole byte; any bits left in a partial byte stay zero because the array
        // starts zeroed.
        int pos = (bitLen[0] + 7) / 8;
        // XOR with 0xEC ^ 0x11 flips the pad byte between 0xEC and 0x11 on each step.
        for (int pad = 0xEC; pos < capacity; pad ^= 0xEC ^ 0x11) {
            codewords[pos++] = (byte) pad;
        }
        byte[] all = addEccAndInterleave(codewords, version);

        // Version 1 gives 21 modules per side and version 10 gives 57.
        int size = version * 4 + 17;
        boolean[][] modules = new boolean[size][size];
        boolean[][] function = new boolean[size][size];
        drawFunctionPatterns(modules, function, version);
        drawCodewords(modules, function, all);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Mask 0 flips every module where x + y is even, except function modules.
                if (!function[y][x] && (x + y) % 2 == 0) {
                    modules[y][x] = !modules[y][x];
                }
            }
        }
        // Redrawn after masking so the format modules hold exact, unflipped bits for mask 0.
        drawFormatBits(modules, function, 0);
        return modules;
    }

    /**
     * Writes the bits highest first: bitLen >>> 3 picks the byte and bitLen & 7 the bit from the
     * top, so bit 10 lands in byte 1 under mask 0x20.
     */
    private static void appendBits(byte[] out, int[] bitLen, int value, int count) {
        for (int i = count - 1; i >= 0; i--, bitLen[0]++) {
            if (((value >>> i) & 1) != 0) {
                out[bitLen[0] >>> 3] |= (byte) (0x80 >>> (bitLen[0] & 7));
            }
        }
    }

    /**
     * Counts the modules left after the function patterns, in codewords. Version 1 has 208
     * modules, so 26 codewords. For version 7 and up, 36 more are removed for the two 18-module
     * version blocks.
     */
    private static int rawCodewords(int ver) {
        int result = (16 * ver + 128) * ver + 64;
        if (ver >= 2) {
            int numAlign = ver / 7 + 2;
            result -= (25 * numAlign - 10) * numAlign - 55;
            if (ver >= 7) {
                result -= 36;
            }
        }
        return result / 8;
    }

    private static int dataCodewords(int ver) {
        return rawCodewords(ver) - ECC_PER_BLOCK[ver] * NUM_BLOCKS[ver];
    }

    /**
     * The last raw % numBlocks blocks are one codeword longer. Version 10 has 346 codewords in 4
     * blocks, so shortLen is 86 and numShort is 2. That gives data lengths 68, 68, 69 and 69,
     * which total the 274 data codewords.
     */
    private static byte[] addEccAndInterleave(byte[] data, int ver) {
        int numBlocks = NUM_BLOCKS[ver];
        int eccLen = ECC_PER_BLOCK[ver];
        int raw = rawCodewords(ver);
        int numShort = numBlocks - raw % numBlocks;
        int shortLen = raw / numBlocks;
        byte[] divisor = rsDivisor(eccLen);
        byte[][] blocks = new byte[numBlocks][];
        for (int i = 0, k = 0; i < numBlocks; i++) {
            int datLen = shortLen - eccLen + (i < numShort ? 0 : 1);
            byte[] dat = Arrays.copyOfRange(data, k, k + datLen);
            k += datLen;
            byte[] ecc = rsRemainder(dat, divisor);
            // Every block is allocated at the long length, with its ECC at the end, so in short
            // blocks index shortLen - eccLen is left unused.
            byte[] block = new byte[shortLen + 1];
            System.arraycopy(dat, 0, block, 0, datLen);
            // short blocks leave one unused slot before their ECC
            System.arraycopy(ecc, 0, block, shortLen + 1 - eccLen, eccLen);
            blocks[i] = block;
        }
        byte[] result = new byte[raw];
        int n = 0;
        for (int i = 0; i <= shortLen; i++) {
            for (int j = 0; j < numBlocks; j++) {
                // Reads the blocks column by column and skips the unused slot of the short blocks;
                // in version 10, column 68 is taken only from blocks 2 and 3, so exactly 346 bytes
                // come out.
                if (i != shortLen - eccLen || j >= numShort) {
                    result[n++] = blocks[j][i];
                }
            }
        }
        return result;
    }

    /**
     * Coefficients of the product of (x − αⁱ) for i = 0..degree−1 with α = 2, highest first and
     * without the leading 1. Each outer pass multiplies in one factor.
     */
    private static byte[] rsDivisor(int degree) {
        byte[] result = new byte[degree];
        result[degree - 1] = 1;
        int root = 1;
        for (int i = 0; i < degree; i++) {
            for (int j = 0; j < degree; j++) {
                result[j] = (byte) gfMultiply(result[j] & 0xFF, root);
                if (j + 1 < degree) {
                    result[j] ^= result[j + 1];
                }
            }
            root = gfMultiply(root, 0x02);
        }
        return result;
    }

    /**
     * Polynomial long division: for each data byte, the remainder shifts left one place and the
     * divisor, scaled by the leading term, is XORed in. The final remainder is the block's ECC.
     */
    private static byte[] rsRemainder(byte[] data, byte[] divisor) {
        byte[] result = new byte[divisor.length];
        for (byte b : data) {
            int factor = (b ^ result[0]) & 0xFF;
            System.arraycopy(result, 1, result, 0, result.length - 1);
            result[result.length - 1] = 0;
            for (int i = 0; i < result.length; i++) {
                result[i] ^= (byte) gfMultiply(divisor[i] & 0xFF, factor);
            }
        }
        return result;
    }

    /**
     * Shift-and-add multiplication in GF(2⁸) reduced by 0x11D, walking y from its top bit:
     * gfMultiply(0x80, 2) = 0x100 ^ 0x11D = 0x1D.
     */
    private static int gfMultiply(int x, int y) {
        int z = 0;
        for (int i = 7; i >= 0; i--) {
            z = (z << 1) ^ ((z >>> 7) * 0x11D);
            z ^= ((y >>> i) & 1) * x;
        }
        return z;
    }

    private static void set(boolean[][] m, boolean[][] f, int x, int y, boolean dark) {
        m[y][x] = dark;
        f[y][x] = true;
    }

    private static void drawFunctionPatterns(boolean[][] m, boolean[][] f, int ver) {
        int size = m.length;
        // Timing patterns on row and column 6, dark at even indexes; the finders drawn next
        // overwrite their ends.
        for (int i = 0; i < size; i++) {
            set(m, f, 6, i, i % 2 == 0);
            set(m, f, i, 6, i % 2 == 0);
        }
        // Each finder is a 9×9 area clipped to the matrix: dark at distances 0, 1 and 3, light at
        // 2 and at the separator ring 4.
        int[][] finders = {{3, 3}, {size - 4, 3}, {3, size - 4}};
        for (int[] c : finders) {
            for (int dy = -4; dy <= 4; dy++) {
                for (int dx = -4; dx <= 4; dx++) {
                    int x = c[0] + dx;
                    int y = c[1] + dy;
                    int dist = Math.max(Math.abs(dx), Math.abs(dy));
                    if (x >= 0 && x < size && y >= 0 && y < size) {
                        set(m, f, x, y, dist != 2 && dist != 4);
                    }
                }
            }
        }
        if (ver >= 2) {
            int numAlign = ver / 7 + 2;
            // Alignment centres run from 6 up to size − 7, spaced by step: version 2 gives 6 and
            // 18, and version 7 gives step 16 and centres 6, 22 and 38.
            int step = (ver * 4 + numAlign * 2 + 1) / (numAlign * 2 - 2) * 2;
            int[] pos = new int[numAlign];
            pos[0] = 6;
            for (int i = numAlign - 1, p = size - 7; i >= 1; i--, p -= step) {
                pos[i] = p;
            }
            for (int i = 0; i < numAlign; i++) {
                for (int j = 0; j < numAlign; j++) {
                    // These three would overlap the finder patterns.
                    boolean corner = (i == 0 && j == 0) || (i == 0 && j == numAlign - 1)
                            || (i == numAlign - 1 && j == 0);
                    if (corner) {
                        continue;
                    }
                    for (int dy = -2; dy <= 2; dy++) {
                        for (int dx = -2; dx <= 2; dx++) {
                            set(m, f, pos[i] + dx, pos[j] + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
                        }
                    }
                }
            }
        }
        drawFormatBits(m, f, 0); // reserves the format areas; redrawn after masking
        if (ver >= 7) {
            // Version information is the 6-bit version followed by a 12-bit remainder from
            // generator 0x1F25. Its 18 bits fill a 3×6 block beside the top-right finder and the
            // mirrored block beside the bottom-left finder.
            int rem = ver;
            for (int i = 0; i < 12; i++) {
                rem = (rem << 1) ^ ((rem >>> 11) * 0x1F25);
            }
            int bits = ver << 12 | rem;
            for (int i = 0; i < 18; i++) {
                boolean bit = ((bits >>> i) & 1) != 0;
                int a = size - 11 + i % 3;
                int b = i / 3;
                set(m, f, a, b, bit);
                set(m, f, b, a, bit);
            }
        }
    }

    /**
     * Format information for level L (bits 01) and the given mask.
     */
    private static void drawFormatBits(boolean[][] m, boolean[][] f, int mask) {
        int size = m.length;
        // Level L's bits 01 sit above the 3-bit mask, so mask 0 gives data = 8.
        int data = 1 << 3 | mask;
        int rem = data;
        for (int i = 0; i < 10; i++) {
            // A 10-bit remainder with generator 0x537 follows the 5 data bits, and the 15 bits are
            // XORed with the fixed pattern 0x5412.
            rem = (rem << 1) ^ ((rem >>> 9) * 0x537);
        }
        int bits = (data << 10 | rem) ^ 0x5412;
        // The first copy wraps the top-left finder along column 8 and row 8, stepping over the
        // timing modules at index 6.
        for (int i = 0; i <= 5; i++) {
            set(m, f, 8, i, bit(bits, i));
        }
        set(m, f, 8, 7, bit(bits, 6));
        set(m, f, 8, 8, bit(bits, 7));
        set(m, f, 7, 8, bit(bits, 8));
        for (int i = 9; i < 15; i++) {
            set(m, f, 14 - i, 8, bit(bits, i));
        }
        // The second copy puts bits 0–7 along row 8 at the right edge and bits 8–14 down column 8
        // at the bottom.
        for (int i = 0; i < 8; i++) {
            set(m, f, size - 1 - i, 8, bit(bits, i));
        }
        for (int i = 8; i < 15; i++) {
            set(m, f, 8, size - 15 + i, bit(bits, i));
        }
        set(m, f, 8, size - 8, true);
    }

    private static boolean bit(int x, int i) {
        return ((x >>> i) & 1) != 0;
    }

    /**
     * Zig-zag placement in two-column strips from the bottom-right corner.
     */
    private static void drawCodewords(boolean[][] m, boolean[][] f, byte[] data) {
        int size = m.length;
        int i = 0;
        // Two-column strips are read right to left; column 6 holds the vertical timing pattern, so
        // the strips after it use columns 5–4, 3–2 and 1–0.
        for (int right = size - 1; right >= 1; right -= 2) {
            if (right == 6) {
                right = 5;
            }
            for (int vert = 0; vert < size; vert++) {
                for (int j = 0; j < 2; j++) {
                    int x = right - j;
                    // Direction alternates per strip: with size 21 the first strip (right = 20)
                    // goes upward and the next (right = 18) downward; in each row the right column
                    // is filled before the left.
                    boolean upward = ((right + 1) & 2) == 0;
                    int y = upward ? size - 1 - vert : vert;
                    // Once every data bit is placed, the remaining free modules stay light until
                    // masking.
                    if (!f[y][x] && i < data.length * 8) {
                        m[y][x] = bit(data[i >>> 3], 7 - (i & 7));
                        i++;
                    }
                }
            }
        }
    }
}
