package app.text.spans;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;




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
            default:
                androidx.compose.ui.node.LayoutNode node = (androidx.compose.ui.node.LayoutNode) obj;
                androidx.compose.ui.node.LayoutNode otherNode = (androidx.compose.ui.node.LayoutNode) obj2;
                float f = node.getMeasurePassDelegate$ui().getZIndex$ui();
                float f2 = otherNode.getMeasurePassDelegate$ui().getZIndex$ui();
                // Uses == first, so -0.0 and 0.0 go to the tie-break. NaN values fall through to
                // Float.compare.
                return f == f2 ? Integer.compare(node.getPlaceOrder$ui(), otherNode.getPlaceOrder$ui()) : Float.compare(f, f2);
        }
    }
}
