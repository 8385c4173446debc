/*
 * Mutable pair of start and end line numbers with value equality on both fields. hashCode and
 * toString also carry fixed zero columns and a false flag.
 */
package app.text.spans;

import java.util.Objects;

public final class BlockLine {
    public int startLine;
    public int endLine;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BlockLine blockLine = (BlockLine) obj;
        return this.startLine == blockLine.startLine && this.endLine == blockLine.endLine;
    }

    @Override
    public final int hashCode() {
        // The constant extra values are the same for every instance, so the hash still depends
        // only on the two fields that equals compares.
        return Objects.hash(Integer.valueOf(this.startLine), 0, Integer.valueOf(this.endLine), 0, Boolean.FALSE);
    }

    public final String toString() {
        return "BlockLine{startLine=" + this.startLine + ", startColumn=0, endLine=" + this.endLine + ", endColumn=0, toBottomOfEndLine=false}";
    }
}
