/*
 * Span subclass that equals only another SpanKey with the same column, style and underline colour.
 * Its hash is Span's hash padded with three nulls.
 */
package app.text.spans;

import java.util.Objects;

public final class SpanKey extends Span {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass() || !super.equals(obj)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Integer.valueOf(super.hashCode()), null, null, null);
    }
}
