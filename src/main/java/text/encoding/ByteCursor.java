package text.encoding;

// mutable index into a byte array
public class ByteCursor {
  /**
   * Starts at 0; foldCase advances it by one per call.
   */
  public ByteCursor() {
    this.index = 0;
  }
  public int index;
}
