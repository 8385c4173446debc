/*
 * Compiles each pattern of a collection into a TextRegex in iteration order; one bad pattern makes
 * the constructor throw TMException.
 */
package textmate.regex;

import java.util.stream.Collectors;

import java.util.Collection;
import java.util.List;

public final class RegexList {

    public final List<TextRegex> patterns;

    public RegexList(final Collection<String> patterns) {
        this.patterns = (List) patterns.stream().map(new RegexEntryMapper(0)).collect(Collectors.toList());
    }

}
