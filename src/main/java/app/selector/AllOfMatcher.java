package app.selector;

import java.util.ArrayList;

/**
 * A matcher that requires all nested matchers to match (AND combination).
 * <pre>
 * {@code matcher1 matcher2 ... matchern}
 * </pre>
 */
public final class AllOfMatcher implements ListMatcher {

    public final ArrayList matchers;

    public AllOfMatcher(ArrayList matchers) {
        this.matchers = matchers;
    }

    @Override
    public final boolean matches(ArrayList path) {
        // An empty matcher list matches every path.
        for (ListMatcher matcher : (ArrayList<ListMatcher>) matchers) {
            if (!matcher.matches(path)) {
                return false;
            }
        }
        return true;
    }
}
