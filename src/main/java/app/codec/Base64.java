/*
 * Builds, once when the class loads, the 64-character Base64 alphabet (A–Z, a–z, 0–9, '+', '/')
 * and a 128-entry table that maps each ASCII code back to its 6-bit value.
 */
package app.codec;

public final class Base64 {
    public static final char[] ALPHABET;
    public static final byte[] DECODE_TABLE;

    static {
        System.getProperty("line.separator");
        ALPHABET = new char[64];
        int index = 0;
        for (char upper = 'A'; upper <= 'Z'; upper = (char) (upper + 1)) {
            ALPHABET[index] = upper;
            index++;
        }
        char lower = 'a';
        while (lower <= 'z') {
            ALPHABET[index] = lower;
            lower = (char) (lower + 1);
            index++;
        }
        char digit = '0';
        while (digit <= '9') {
            ALPHABET[index] = digit;
            digit = (char) (digit + 1);
            index++;
        }
        char[] alphabet = ALPHABET;
        // After the three letter and digit runs, index is 62, so '+' gets value 62 and '/' gets
        // 63.
        alphabet[index] = '+';
        alphabet[index + 1] = '/';
        // Characters outside the alphabet decode to -1.
        DECODE_TABLE = new byte[128];
        int i = 0;
        while (true) {
            byte[] table = DECODE_TABLE;
            if (i >= table.length) {
                break;
            }
            table[i] = -1;
            i++;
        }
        for (int value = 0; value < 64; value++) {
            // Every alphabet character is below 128, so it indexes the table directly; for
            // example, 'a' sits at position 26, so DECODE_TABLE['a'] becomes 26.
            DECODE_TABLE[ALPHABET[value]] = (byte) value;
        }
    }
}
