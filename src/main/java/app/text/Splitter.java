/*
 * Splits a string on one separator character into a list, optionally trimming the pieces and
 * dropping empty ones.
 */
package app.text;

import text.split.SplitIterator;

import text.search.CharSearch;

import java.util.ArrayList;

public final class Splitter {

    public static ArrayList split(final String str, final char separatorChar,
                                  final int limit, final boolean trim, final boolean ignoreEmpty) {
        // A null input gives an empty list rather than null.
        if (str == null) {
            return new ArrayList<>(0);
        }
        SplitIterator splitter =
                new SplitIterator(str, new CharSearch(separatorChar), limit, ignoreEmpty);
        final ArrayList<String> list = new ArrayList<>();
        String string;
        while (splitter.hasNext()) {
            string = splitter.next();
            if (trim) {
                string = TextUtils.trim(string);
            }
            // Emptiness is tested after trimming, so with trimming on and the iterator's
            // ignoreEmpty flag set, a piece such as " " is dropped.
            if (splitter.ignoreEmpty && (string == null || string.length() == 0)) {
                continue;
            }
            list.add(string);
        }
        if (list.isEmpty()) {
            return new ArrayList<>(0);
        }
        return list;
    }
}
