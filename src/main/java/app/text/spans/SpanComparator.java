/*
 * Comparator whose behaviour is chosen by kind. Kind 0 orders BlockLine values by endLine. Any
 * other kind orders Compose layout nodes by z-index and then by place order. Arguments must be the
 * type the kind expects, or the casts throw ClassCastException.
 */
package app.text.spans;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;




public final class SpanComparator implements Comparator {
    public final int kind;

    public SpanComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                BlockLine blockLine = (BlockLine) first;
                BlockLine otherBlockLine = (BlockLine) second;
                int byEndLine = Integer.compare(blockLine.endLine, otherBlockLine.endLine);
                // Integer.compare(0, 0) is always 0, so equal endLines compare equal regardless of
                // startLine.
                return byEndLine == 0 ? Integer.compare(0, 0) : byEndLine;
            default:
                androidx.compose.ui.node.LayoutNode node = (androidx.compose.ui.node.LayoutNode) first;
                androidx.compose.ui.node.LayoutNode otherNode = (androidx.compose.ui.node.LayoutNode) second;
                float zIndex = node.getMeasurePassDelegate$ui().getZIndex$ui();
                float otherZIndex = otherNode.getMeasurePassDelegate$ui().getZIndex$ui();
                // Example: two nodes that both have z-index 0.0 fall back to place order, so the
                // node placed first sorts first.
                return zIndex == otherZIndex ? Integer.compare(node.getPlaceOrder$ui(), otherNode.getPlaceOrder$ui()) : Float.compare(zIndex, otherZIndex);
        }
    }
}
