/*
 * Pairs a search's match region with an index that starts at -1.
 */
package textmate.regex;

import org.joni.Region;

public final class RegexResult {
    public final Region region;
    public int index;

    public RegexResult(Region onigRegion) {
        this.region = onigRegion;
        this.index = -1;
    }
}
