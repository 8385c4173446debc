/*
 * Mutable styled-text run holding a column, a style word and an underline colour. Instances are
 * handed out through a shared queue bounded at 16384 entries. obtain reuses a queued span when one
 * is available and otherwise allocates a new one.
 */
package app.text.spans;

import java.util.concurrent.ArrayBlockingQueue;

public class Span {
    public static final ArrayBlockingQueue POOL = new ArrayBlockingQueue(16384);
    public int column;
    public long style;
    public int underlineColor;

    public static Span obtain(int column, long style) {
        Span pooled = (Span) POOL.poll();
        if (pooled == null) {
            Span span = new Span();
            span.column = column;
            span.style = style;
            return span;
        }
        pooled.column = column;
        pooled.style = style;
        return pooled;
    }

    public final long getStyleFlags() {
        // Keeps only bits 38 to 40 of style; every other bit becomes zero.
        return this.style & 0x1c000000000L;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Span span = (Span) obj;
        return this.column == span.column && this.style == span.style && this.underlineColor == span.underlineColor;
    }

    public int hashCode() {
        // Folds the 64-bit style into an int by XORing its halves, then mixes it with column and
        // underlineColor. These are the fields equals compares, so equal spans hash alike.
        return ((this.column * 961) + ((int) (this.style ^ (this.style >>> 32)))) * 31 + this.underlineColor;
    }

    public final String toString() {
        return "Span{column=" + this.column + ", style=" + this.style + ", underlineColor=" + this.underlineColor + '}';
    }
}
