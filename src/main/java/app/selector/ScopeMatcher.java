package app.selector;

import java.util.ArrayList;
import java.util.Objects;

/**
 * A matcher that checks if a scope selector matches a specific scope.
 */
public final class ScopeMatcher implements ListMatcher {

    public final ScopeSelectorParser selector;
    public final ArrayList names;

    public ScopeMatcher(ScopeSelectorParser selector, ArrayList names) {
        this.selector = selector;
        this.names = names;
    }

    @Override
    public final boolean matches(ArrayList path) {
        SelectorConstants<java.util.List<String>> root = selector.root;

        // Always non-null here, since the parser always assigns ROOT.
        Objects.requireNonNull(root);

        // Each name must match a path element, in order
        if (path.size() < names.size()) {
            // This is a fast reject. The predicate still has to find each name in order.
            return false;
        }
        int[] index = { 0 };
        // The one-element array lets the predicate carry the scan position across names within
        // this single allMatch.
        return names.stream().allMatch(new NameMatcherPredicate(root, index, path));
    }
}
