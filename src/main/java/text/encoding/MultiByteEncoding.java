package text.encoding;

/**
 * Provides the base implementation for multibyte encodings
 */
public abstract class MultiByteEncoding extends ByteEncoding {

  public final int[] ctypes;
  public final int[][] ranges;
  public final int[] firstRow;

  public MultiByteEncoding(
      final int[] code,
      final int[][] table,
      final short[] ctypeTable
  ) {
    // The name is fixed and characters run to 4 bytes; firstRow is null when table is null.
    super("UTF-8", 0x04, ctypeTable);
    this.ctypes = code;
    this.ranges = table;
    this.firstRow = table != null ? table[0] : null;
  }

  @Override
  public final int strLength(final byte[] p, int s, final int e) {
    int count = 0;

    // mbcLength must return at least 1 or this never ends; a last character running past e is
    // still counted.
    while (s < e) {
      s += mbcLength(p, s, e);
      count++;
    }

    return count;
  }
}
