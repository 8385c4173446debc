package textmate.regex;

import onig.OnigRegion;

/**
 * index is -1 until a caller assigns it.
 */
public final class RegexResult {
    public final OnigRegion region;
    public int index;

    public RegexResult(OnigRegion onigRegion) {
        this.region = onigRegion;
        this.index = -1;
    }
}
