package app.text.spans;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import lines.LineBox;

import render.RenderOrderSet;

import utils.ComparisonUtil;

/**
 * The ordering depends on kind, which is fixed at construction.
 */
public final class SpanComparator implements Comparator {
    public final int kind;

    public SpanComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                BlockLine blockLine = (BlockLine) obj;
                BlockLine blockLine2 = (BlockLine) obj2;
                int iCompare = Integer.compare(blockLine.endLine, blockLine2.endLine);
                // Ties on endLine compare as equal. startLine is never consulted.
                return iCompare == 0 ? Integer.compare(0, 0) : iCompare;
            case 1:
                LineBox.LineEntry lineEntry = (LineBox.LineEntry) obj;
                LineBox.LineEntry lineEntry2 = (LineBox.LineEntry) obj2;
                return Integer.compare(lineEntry.line.endLine, lineEntry2.line.endLine);
            case 2:
                List list = (List) obj;
                List list2 = (List) obj2;
                // Lists are ranked by their largest item. An empty list makes Collections.max
                // throw NoSuchElementException.
                return ((RenderOrderSet.RenderOrderItem) Collections.max(list)).compareTo((RenderOrderSet.RenderOrderItem) Collections.max(list2));
            default:
                androidx.compose.ui.node.e_2 node = (androidx.compose.ui.node.e_2) obj;
                androidx.compose.ui.node.e_2 otherNode = (androidx.compose.ui.node.e_2) obj2;
                float f = node.z.o.y;
                float f2 = otherNode.z.o.y;
                // Uses == first, so -0.0 and 0.0 go to the tie-break. NaN values fall through to
                // Float.compare.
                return f == f2 ? ComparisonUtil.compare(node.y(), otherNode.y()) : Float.compare(f, f2);
        }
    }
}
