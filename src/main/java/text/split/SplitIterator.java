/*
 * Splits text lazily: hasNext computes the next piece once and caches it in pending, and next
 * hands it out and clears the cache. offset marks where the next piece starts, and count how many
 * pieces were handed out. The finder is given the text at construction and reports each
 * separator's start and the index just past it.
 */
package text.split;

import text.search.TextSearch;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks text piece by piece, cutting at each separator the finder reports. With a limit of n the
 * n-th piece is the whole remainder; a limit of 0 or less means no limit.
 */
public final class SplitIterator implements Iterator<String> {
    public final String text;
    public final TextSearch finder;
    public final int limit;
    public final boolean ignoreEmpty;
    public int offset;
    public int count;
    private String pending;

    public SplitIterator(CharSequence text, TextSearch finder, int limit, boolean ignoreEmpty) {
        finder.setText(text);
        this.text = text.toString();
        this.finder = finder;
        // Example: with a limit of 1, the first call returns the whole text without searching.
        this.limit = limit > 0 ? limit : Integer.MAX_VALUE;
        this.ignoreEmpty = ignoreEmpty;
    }

    @Override
    public boolean hasNext() {
        if (pending == null) {
            pending = computeNext();
        }
        return pending != null;
    }

    @Override
    public String next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        String result = pending;
        pending = null;
        return result;
    }

    private String computeNext() {
        // offset may equal the text's length, so a trailing separator still yields a final empty
        // piece. Example: "a,b,,c" split at "," gives a, b, "" and c, while a limit of 3 gives a,
        // b and ",c".
        while (count < limit && offset <= text.length()) {
            if (count == limit - 1) {
                // The last allowed piece is everything that is left.
                if (ignoreEmpty && offset == text.length()) {
                    return null;
                }
                count++;
                return text.substring(offset);
            }
            int start = finder.indexOf(offset);
            if (start < 0) {
                // No separator left: the rest is one more piece.
                String rest = text.substring(offset);
                // Moving offset past the end stops the loop on the next call; count is not raised,
                // since this piece is always the last.
                offset = Integer.MAX_VALUE;
                return ignoreEmpty && rest.isEmpty() ? null : rest;
            }
            String piece = text.substring(offset, start);
            offset = finder.indexAfter(start);
            // Skipped empty pieces do not count towards the limit.
            if (ignoreEmpty && piece.isEmpty()) {
                continue;
            }
            count++;
            return piece;
        }
        return null;
    }
}
