package app.selector;

import java.util.ArrayList;

/**
 * A matcher that inverts the result of a nested matcher (NOT operation).
 * <pre>
 * {@code -matcher}
 * </pre>
 */
public final class NotMatcher implements ListMatcher {

    public final ListMatcher inner;

    public NotMatcher(ListMatcher inner) {
        this.inner = inner;
    }

    @Override
    public final boolean matches(ArrayList path) {
        // A NOT with no inner term never matches, rather than always matching.
        return inner != null && !inner.matches(path);
    }
}
