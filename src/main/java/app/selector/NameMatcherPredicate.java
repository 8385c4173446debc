/*
 * Tests one selector name against a scope path, scanning forward from a cursor shared between
 * calls so that successive names must match in path order. A scope matches when it equals the
 * name, or when it starts with the name followed by a dot. On a match the cursor moves just past
 * that scope, so later names search only further along.
 */
package app.selector;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

// For ScopeMatcher.matches
public final class NameMatcherPredicate implements Predicate<String> {

    public final SelectorConstants<List<String>> root;
    public final int[] index;
    public final List scopes;

    public NameMatcherPredicate(SelectorConstants<List<String>> root, int[] index, ArrayList scopes) {
        this.root = root;
        this.index = index;
        this.scopes = scopes;
    }

    @Override
    public final boolean test(String name) {

        // Throws NullPointerException if root is null.
        root.getClass();

        // Example: names [source, string] on path [source.java, string.quoted] match at positions
        // 0 and 1 and leave index[0] at 2.
        var i = index[0];
        while (i < scopes.size()) {
            String scope = (String) scopes.get(i++);
            if (scope == null) {
                continue;
            }
            if (scope.equals(name)) {
                // The shared index moves past the matched position.
                index[0] = i;
                return true;
            }

            int nameLen = name.length();

            // Must be longer
            if (scope.length() <= nameLen) {
                continue;
            }

            // 取相同前缀
            String prefix = scope.substring(0, nameLen);
            if (prefix.equals(name)) {

                // Next char is dot
                char nextChar = scope.charAt(nameLen);
                // A name matches only at a dotted boundary: 'source' matches 'source.java' but not
                // 'sourcefile'.
                if (nextChar == '.') {
                    index[0] = i;
                    return true;
                }
            }
        }

        return false;
    }
}
