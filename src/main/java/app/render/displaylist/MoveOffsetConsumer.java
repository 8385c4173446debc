/*
 * Updates display-list entries after an insertion spanning start to end. The entry at start is
 * marked dirty, and each later entry moves forward by end minus start; with start 10 and end 14,
 * an entry at 20 moves to 24.
 */
package app.render.displaylist;

import java.util.function.Consumer;

public final class MoveOffsetConsumer implements Consumer {
  public final int start;
  public final int end;

  public MoveOffsetConsumer(final int start, final int end) {
    this.start = start;
    this.end = end;
  }

  @Override
  public final void accept(Object o) {
    DisplayListBuffer.DisplayListEntry entry = (DisplayListBuffer.DisplayListEntry) o;
    if (entry.position == start) {
      entry.dirty = true;
    } else if (entry.position > start) {
      int offset = end - start;
      entry.position += offset;
    }
  }

}
