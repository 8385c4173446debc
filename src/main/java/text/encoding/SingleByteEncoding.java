/*
 * One-byte-per-character encoding named ASCII-8BIT. Character length, head adjustment and string
 * length are all byte-based, and codes decode as the unsigned byte value. Encoding rejects codes
 * above 0xFF, and codeRangesFor gives null. The table field keeps the byte array passed in.
 */
package text.encoding;

import org.jcodings.exception.ErrorCodes;

public abstract class SingleByteEncoding extends ByteEncoding {

  public final byte[] table;

  public SingleByteEncoding(final short[] ctypes, final byte[] bytes) {
    super("ASCII-8BIT", 1, ctypes);
    this.table = bytes;
  }

  @Override
  public final int encodeCodePoint(final byte[] to, final int code, final int toP) {
    // codes above 0xFF do not fit in one byte
    if (code > 0xFF) {
      // Example: 0x100 returns this error code and writes nothing, while 0xFF writes one byte and
      // returns 1.
      return ErrorCodes.ERR_TOO_BIG_WIDE_CHAR_VALUE;
    }
    to[toP] = (byte) code;
    return 1;
  }

  @Override
  public final int mbcLengthOfCode(final int code) {
    return 1;
  }

  @Override
  public final int strLength(final byte[] p, final int s, final int end) {
    return (end - s);
  }

  @Override
  public final int[] codeRangesFor(final int code, final ByteCursor cursor) {
    return null;
  }

  @Override
  public final int leftAdjustCharHead(final byte[] p, final int start, final int pos) {
    return pos;
  }

  @Override
  public final int mbcLength(final byte[] data, final int off, final int end) {
    return 1;
  }

  @Override
  public final int mbcToCode(final byte[] bytes, final int s, final int end) {
    // Masking keeps bytes 0x80..0xFF positive, so the result runs from 0 to 255.
    return bytes[s] & 0xFF;
  }
}
