/*
 * Updates display-list entries after the range start to end is deleted. The entry at start is
 * marked dirty; entries above start up to end go into the removed list and their RenderNode
 * display lists are discarded. Later entries move back by end minus start.
 */
package app.render.displaylist;

import java.util.List;
import java.util.function.Consumer;

public final class RangeRemoveConsumer implements Consumer {
  public final int start;
  public final int end;
  public final List removed;

  public RangeRemoveConsumer(
      final int start,
      final int end,
      List removed
  ) {
    this.start = start;
    this.end = end;
    this.removed = removed;
  }

  @Override
  public final void accept(Object o) {
    DisplayListBuffer.DisplayListEntry entry = (DisplayListBuffer.DisplayListEntry) o;
    if (entry.position == start) {
      entry.dirty = true;
    } else if (entry.position > start && entry.position <= end) {
      removed.add(entry);
      entry.node.discardDisplayList();
    } else if (entry.position > end) {
      // Example: start 10, end 14, an entry at 20 moves to 16, while an entry at 14 is removed
      // instead.
      int offset = end - start;
      entry.position -= offset;
    }
  }
}
