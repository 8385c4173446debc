/*
 * Base for byte-level character encodings built on jcodings tables. Subclasses supply decoding,
 * character lengths, head adjustment and ctype tests; this class adds ASCII-only defaults for case
 * folding, space and newline checks and property lookup. It also has helpers that step back over
 * characters or compare a byte run against code values. Equality is by reference, and the hash
 * comes from the name bytes.
 */
package text.encoding;

import org.jcodings.ApplyAllCaseFoldFunction;
import org.jcodings.EncodingDB;
import org.jcodings.ascii.AsciiTables;
import org.jcodings.constants.PosixBracket;
import org.jcodings.exception.EncodingError;
import org.jcodings.util.BytesHash;
import org.jcodings.util.CaseInsensitiveBytesHash;
import org.jcodings.exception.CharacterPropertyException;

public abstract class ByteEncoding implements Cloneable {

  public final boolean ascii;
  public final int minLength;
  public final int maxLength;

  public boolean empty;

  public final int hash;
  public final String name;
  public final short[] ctypeTable;

  public ByteEncoding(final String name, final int len, final short[] ctypes) {
    byte[] bytes = name.getBytes();
    // getBytes() with no charset uses the platform default charset.
    hash = BytesHash.hashCode(bytes, 0, bytes.length);
    this.empty = false;
    this.name = name;
    this.minLength = 1;
    this.maxLength = len;
    // ascii is true exactly when the maximum character length is 1.
    this.ascii = 1 == len;
    this.ctypeTable = ctypes;
  }

  @Override
  public final String toString() {
    return this.name;
  }

  /**
   * Each of the 26 LowerMap pairs is reported in both directions, so caseFolder is called 52
   * times; flags is not consulted.
   */
  public void addCaseFoldRanges(final int flags, final ApplyAllCaseFoldFunction caseFolder, final Object target) {
    int[] ascii = new int[1];
    for (int i = 0; i < 26; i++) {
      ascii[0] = AsciiTables.LowerMap[i][1];
      caseFolder.apply(AsciiTables.LowerMap[i][0], ascii, ascii.length, target);
      ascii[0] = AsciiTables.LowerMap[i][0];
      caseFolder.apply(AsciiTables.LowerMap[i][1], ascii, ascii.length, target);
    }
  }

  public byte[] getTransformTable() {
    return null;
  }

  @Override
  public final int hashCode() {
    return hash;
  }

  @Override
  public final boolean equals(Object obj) {
    // Two instances with the same name share a hash but are still unequal.
    return obj == this;
  }

    public abstract int strLength(final byte[] bytes, final int start, final int end);

    public abstract int mbcToCode(final byte[] bytes, int start, final int end);

    public abstract int mbcLength(final byte[] bytes, final int start, final int end);

    public abstract int leftAdjustCharHead(final byte[] bytes, final int start, final int position);

    public abstract int[] codeRangesFor(final int code, final ByteCursor buf);

    public abstract int encodeCodePoint(final byte[] bytes, final int code, final int offset);
    // ctype related methods

    public abstract boolean isCtype(final int code, final int ctype);

    public abstract int mbcLengthOfCode(final int code);

    public final boolean isAsciiSpace(final int ch) {
        // True only for codes below 128 that isCtype accepts as ctype 12.
        return (ch < 128) && isCtype(ch, 12);
    }

    /**
     * Only the first byte is checked, and an empty range is never a newline.
     */
    public boolean isNewline(final byte[] bytes, final int beg, final int end) {

        if (beg < end && bytes[beg] == '\n') {
            return true;
        }
        return false;
    }

    public final boolean isSpace(final byte[] bytes, final int begin, final int end) {
        return isCtype(mbcToCode(bytes, begin, end), 12);
    }

    /**
     * The byte at the cursor is masked to 0..255, lowercased through ToLowerCaseTable and written
     * to to[0]; the cursor advances one byte and 1 is returned as the count written. flags is
     * ignored.
     */
    public int foldCase(final byte[] bytes, final ByteCursor buff, final int flags, final byte[] to) {
        to[0] = AsciiTables.ToLowerCaseTable[bytes[buff.index] & 0xff];
        buff.index++;
        return 1;
    }



    // folds ASCII letters only.
    public CodeRange[] caseFoldCodes(final int flags, final byte[] bytes, final int p, final int end) {
        CodeRange[] result;
        // Only the byte at p is examined. Example: 'A' (65) yields one range holding 97 ('a'), and
        // a digit yields EMPTY.
        int code = (bytes[p] & 0xFF);
        if ('A' <= code && code <= 'Z') {
            result = new CodeRange[]{CodeRange.of(1, code + 0x20)};
        } else if ('a' <= code && code <= 'z') {
            result = new CodeRange[]{CodeRange.of(1, code - 0x20)};
        } else {
            result = CodeRange.EMPTY;
        }

        return result;
    }

    /**
     * Returns -1 when there is no byte before start; otherwise start - 1 is adjusted to the head
     * of the character holding it. limit is not used.
     */
    public final int prevCharStart(final int s, final byte[] data, final int start, final int limit) {
        if (start <= s) {
            return -1;
        }
        return this.leftAdjustCharHead(data, s, start - 1);
    }

    /**
     * The name bytes from..limit are looked up case-insensitively in the POSIX bracket table, and
     * a name that is not found throws CharacterPropertyException.
     */
    public int propertyCode(final byte[] bytes, final int from, final int limit) {
        CaseInsensitiveBytesHash<Integer> catalog = PosixBracket.PBSTableUpper;
        Integer find = catalog.get(bytes, from, limit);
        if (null == find) {
            CaseInsensitiveBytesHash<EncodingDB.Entry> registry = EncodingDB.getEncodings();
            throw new CharacterPropertyException(EncodingError.ERR_INVALID_CHAR_PROPERTY_NAME, bytes, from, limit);
        }
        return find.intValue();
    }


    /**
     * Moves end back by cnt characters, each step adjusting end - 1 to its character head; a cnt
     * of 0 returns end unchanged. Example with one-byte characters: start 0, end 5, cnt 2 gives 3,
     * while cnt 6 returns -1 because the sixth step finds end at start.
     */
    public final int stepBack(final byte[] input, final int start, int end, final int limit, int cnt) {
        while (end != -1 && cnt-- > 0) {
            if (end <= start) {
                return -1;
            }
            end = this.leftAdjustCharHead(input, start, end - 1);
        }

        return end;
    }

    /**
     * Returns the first difference data[dist] minus the decoded code, data[dist] itself when the
     * bytes run out before len codes, or 0 when all len match. Example: bytes "ab" against data
     * "ac" returns 'c' - 'b' = 1.
     */
    public final int compareBytes(final byte[] bytes, int s, final byte[] data, final int offset, int len) {
        int cur, next;
        int dist = 0;
        while (len-- > 0) {
            if (s >= offset) {
                return data[dist];
            }
            cur = mbcToCode(bytes, s, offset);
            next = data[dist] - cur;
            if (0 != next) {
                return next;
            }
            dist++;

            // The step uses the character's byte length, so multi-byte characters are compared as
            // single codes.
            s += this.mbcLength(bytes, s, offset);
        }

        return 0;
    }
}
