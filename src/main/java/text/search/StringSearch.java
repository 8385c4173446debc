/*
 * Finds a whole character sequence in the shared text, using String.regionMatches so case can be
 * ignored, and walks backward or forward within the bound from resolveFromIndex.
 */
package text.search;

public final class StringSearch extends TextSearch {

    public final CharSequence target;
    public final boolean ignoreCase;

    public StringSearch(final CharSequence target, final boolean ignoreCase) {
        // Null or empty targets throw IllegalArgumentException; with a zero-length target
        // regionMatches would succeed at every position.
        if (cn.hutool.core.util.StrUtil.isEmpty(target)) {
            throw new IllegalArgumentException(cn.hutool.core.util.StrUtil.format("[Assertion failed] - this String argument must have length; it must not be null or empty",
                    new Object[0]));
        }
        this.target = target;
        this.ignoreCase = ignoreCase;
    }

    @Override
    public final int indexAfter(final int index) {
        if (index < 0)
            return -1;
        // A match spans target.length() characters, so the position after it is index plus that
        // length.
        return index + target.length();
    }

    @Override
    public final int indexOf(int i) {
        cn.hutool.core.lang.Assert.notNull(text, "Text to find must be not null!");

        final CharSequence target = this.target;
        final int step = target.length();
        // A negative start is clamped to 0 before either scan.
        if (i < 0) {
            i = 0;
        }
        int j;
        final int fromIndex = resolveFromIndex();
        if (backward) {
            // Starts too close to the end to hold the whole target make regionMatches return false
            // rather than throw.
            for (j = i; j > fromIndex; j--) {
                if ((text != null) && (target != null) ? text.toString().regionMatches(ignoreCase, j, target.toString(), 0, step) : false)
                    return j;
            }

        } else {
            // Forward starts must leave room for the whole target: with a bound of 10 and a
            // 3-character target, max is 8, so starts 0 to 7 are tried and the last covers 7 to 9.
            final int max = fromIndex - step + 1;
            for (j = i; j < max; j++) {
                if ((text != null) && (target != null) ? text.toString().regionMatches(ignoreCase, j, target.toString(), 0, step) : false)
                    return j;
            }
        }

        return -1;

    }

}
