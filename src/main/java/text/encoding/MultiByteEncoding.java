package text.encoding;

/**
 * Provides the base implementation for multibyte encodings
 */
public abstract class MultiByteEncoding extends ByteEncoding {

  public final int[] lengths;
  public final int[][] transitions;
  public final int[] firstRow;

  public MultiByteEncoding(
      final int[] lengths,
      final int[][] transitions,
      final short[] ctypeTable
  ) {
    // The name is fixed and characters run to 4 bytes; firstRow is null when transitions is null.
    super("UTF-8", 0x04, ctypeTable);
    this.lengths = lengths;
    this.transitions = transitions;
    this.firstRow = transitions != null ? transitions[0] : null;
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
