package text.encoding;

public final class CodeRange {
  public static final CodeRange[] EMPTY = new CodeRange[]{};
  public final int code;

  public final int[] codes;
  /**
   * code holds the length argument and codes the values; of wraps a single value.
   */
  public CodeRange(final int len, final int[] code) {
    this.code = len;
    this.codes = code;
  }

  public static CodeRange of(final int len, final int code) {
    return new CodeRange(len, new int[]{code});
  }
}
