/*
 * Compiles one pattern with joni over its UTF-8 bytes with capture groups enabled, and searches a
 * UTF-8 document array from a given offset to its end. A search returns a RegexResult with the
 * match region, or null when nothing matches. Syntax errors surface as TMException naming the
 * pattern. rule, position and lastResult are public and not set by this class.
 */
package textmate.regex;

import org.joni.Matcher;
import org.joni.Option;
import org.joni.Regex;
import org.joni.Region;

import java.nio.charset.StandardCharsets;

import org.eclipse.tm4e.core.TMException;
import org.joni.exception.SyntaxException;

import org.jcodings.specific.UTF8Encoding;

public final class TextRegex {

    public final Regex regex;
    public final boolean hasGAnchor;

    public RegexRule rule;

    public int position = -1;
    public RegexResult lastResult;

    public TextRegex(final String pattern) {
        // A plain text check, so an escaped backslash followed by G also sets the flag.
        hasGAnchor = pattern.contains("\\G");
        final var bytes = pattern.getBytes(StandardCharsets.UTF_8);
        try {
            regex = new Regex(bytes, 0, bytes.length, Option.CAPTURE_GROUP, UTF8Encoding.INSTANCE);
        } catch (final SyntaxException e) {
            throw new TMException("Parsing regex pattern \"" + pattern + "\" failed with " + e, e);
        }
    }

    public final RegexResult search(final byte[] docBytes, final int currentPosition, final int position) {
        final int end = docBytes.length;
        int groupCount = regex.numberOfCaptures();
        final Region captures;
        if (groupCount == 0) {
            captures = null;
        } else {
            groupCount++;
            captures = Region.newRegion(groupCount);
        }
        final Matcher matcher = regex.matcher(docBytes, 0, end);
        try {
            // searchInterruptible returns -1 when no match starts between currentPosition and the
            // end of the document.
            if (matcher.searchInterruptible(currentPosition, end, Option.DEFAULT) == -1) {
                return null;
            }
        } catch (final InterruptedException e) {
            // an interrupted search falls through to whatever the matcher recorded
        }
        // without capture groups the matcher only records the bounds of the match
        var region = matcher.getRegion();
        if (region == null) {
            // Without a region from the matcher, the result carries a single range from the match
            // start to the match end.
            region = Region.newRegion(matcher.getBegin(), matcher.getEnd());
        }
        return new RegexResult(region);
    }

}
