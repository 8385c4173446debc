package app.selector;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

// For ScopeMatcher.matches
public final class NameMatcherPredicate implements Predicate<String> {

    /**
     * This field receives the scope path list, and test() receives each selector name.
     */
    public final SelectorConstants<List<String>> root;
    public final int[] index;
    public final List names;

    public NameMatcherPredicate(SelectorConstants<List<String>> root, int[] index, ArrayList names) {
        this.root = root;
        this.index = index;
        this.names = names;
    }

    @Override
    public final boolean test(String path) {

        // Has no effect beyond throwing if root is null.
        root.getClass();

        // Resumes from the shared index, so a name is searched for only at or after that position.
        var i = index[0];
        while (i < names.size()) {
            String name = (String) names.get(i++);
            // Null path elements are skipped.
            if (name == null) {
                continue;
            }
            if (name.equals(path)) {
                // The shared index moves past the matched position.
                index[0] = i;
                return true;
            }

            int pathLen = path.length();

            // Must be longer
            if (name.length() <= pathLen) {
                // A shorter element can neither equal nor extend the name.
                continue;
            }

            // 取相同前缀
            String prefix = name.substring(0, pathLen);
            if (prefix.equals(path)) {

                // Next char is dot
                char nextChar = name.charAt(pathLen);
                // The prefix must end at a segment boundary. For example, "a.b" matches element
                // "a.b.c" but not "a.bc".
                if (nextChar == '.') {
                    index[0] = i;
                    return true;
                }
            }
        }

        return false;
    }
}
