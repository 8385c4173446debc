package text.encoding;

public final class CodeRange {
  public static final CodeRange[] EMPTY = new CodeRange[]{};
  public final int length;

  public final int[] codes;
  /**
   * length holds the length argument and codes the values; of wraps a single value.
   */
  public CodeRange(final int len, final int[] codes) {
    this.length = len;
    this.codes = codes;
  }

  public static CodeRange of(final int len, final int code) {
    return new CodeRange(len, new int[]{code});
  }
}
