/*
 * Acts as a Function whose apply behaviour depends on kind: 0 compiles a pattern string into a
 * TextRegex, which is how RegexList maps its patterns. Any other kind turns an entry with a
 * Reference key into an immutable entry holding the referent and the same value. andThen and
 * compose keep the interface defaults.
 */
package textmate.regex;

import java.lang.ref.Reference;
import java.util.AbstractMap;
import java.util.Map;
import java.util.function.Function;

public final class RegexEntryMapper implements Function {
    // 0 compiles a pattern, anything else unwraps a weakly referenced map key
    public final int kind;

    public RegexEntryMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Function andThen(Function function) {
        switch (this.kind) {
            default:
                return Function.super.andThen(function);
        }
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                return new TextRegex((String) value);
            default:
                Map.Entry entry = (Map.Entry) value;
                // A cleared reference yields a null key here.
                return new AbstractMap.SimpleImmutableEntry(((Reference) entry.getKey()).get(), entry.getValue());
        }
    }

    @Override
    public final Function compose(Function function) {
        switch (this.kind) {
            default:
                return Function.super.compose(function);
        }
    }
}
