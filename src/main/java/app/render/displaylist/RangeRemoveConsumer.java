package app.render.displaylist;

import java.util.List;
import java.util.function.Consumer;

/**
 * Applies removal of (start, end] to one entry: the entry at start is marked dirty, entries inside
 * go to removed and lose their display list, later ones shift down.
 */
public final class RangeRemoveConsumer implements Consumer {
  public final int start;
  public final int end;
  public final List removed;

  public RangeRemoveConsumer(
      final int idx,
      final int idxEnd,
      List toRemove
  ) {
    this.start = idx;
    this.end = idxEnd;
    this.removed = toRemove;
  }

  @Override
  public final void accept(Object o) {
    DisplayListBuffer.DisplayListEntry retained = (DisplayListBuffer.DisplayListEntry) o;
    if (retained.position == start) {
      retained.dirty = true;
    } else if (retained.position > start && retained.position <= end) {
      removed.add(retained);
      retained.node.discardDisplayList();
    } else if (retained.position > end) {
      // Example: start 2, end 5 moves position 8 to 5.
      int offset = end - start;
      retained.position -= offset;
    }
  }
}
