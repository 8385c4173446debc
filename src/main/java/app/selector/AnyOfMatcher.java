package app.selector;

import java.util.ArrayList;

/**
 * A matcher that requires at least one of the nested matchers to match (OR combination).
 * <pre>
 * {@code (matcher1 | matcher2 | ... | matchern)}
 * </pre>
 */
public final class AnyOfMatcher implements ListMatcher {

    public final ArrayList matchers;

    public AnyOfMatcher(ArrayList matchers) {
        this.matchers = matchers;
    }

    @Override
    public final boolean matches(ArrayList path) {
        // An empty list matches nothing.
        for (ListMatcher matcher : (ArrayList<ListMatcher>) matchers) {
            if (matcher.matches(path)) {
                return true;
            }
        }
        return false;
    }
}
