/*
 * Static helpers for null-tolerant string work: conversion, searching, formatting with {}
 * placeholders, trimming, substrings and case changes. Most methods handle null and empty input
 * before touching the text. Several build on each other: format and removeSuffix rely on isBlank,
 * isEmpty and subSequenceSafe, contains falls back to indexOfChar, and trim is used by Splitter.
 * Blankness is decided by CharUtil.isBlankChar, and searching is delegated to CharSearch and
 * StringSearch.
 */
package app.text;

import cn.hutool.core.util.CharUtil;

import cn.hutool.core.util.ArrayUtil;

import cn.hutool.core.util.CharsetUtil;
import cn.hutool.core.util.StrUtil;

import text.search.CharSearch;
import text.search.StringSearch;

import java.nio.charset.Charset;

public class TextUtils {

    public static byte[] toBytes(CharSequence chars, Charset charset) {
        // Null text gives null; a null charset falls back to the platform default encoding.
        return chars == null ? null : (charset == null ? chars.toString().getBytes() : chars.toString().getBytes(charset));
    }

    public static boolean contains(String str, char search) {
        int index;
        // A String argument uses indexOf directly. Null fails the instanceof test and reaches
        // indexOfChar, which returns -1 for empty input, so null gives false.
        if (str instanceof String) {
            index = str.indexOf(search, 0);
        } else {
            index = indexOfChar(search, -1, str);
        }

        return index > -1;
    }

    /**
     * Counts ':' characters: null or empty text gives 0, and "a:b:c" gives 2.
     */
    public static int countColons(String text) {
        if (isEmpty(text)) {
            return 0;
        } else {
            int cnt = 0;
            for (int i = 0, len = text.length(); i < len; i++) {
                if (':' == text.charAt(i)) {
                    cnt++;
                }
            }
            return cnt;
        }
    }

    /**
     * Null-safe content comparison: two nulls are equal, a single null is not, and otherwise the
     * characters are compared whatever the CharSequence types.
     */
    public static boolean equals(final CharSequence c1, final CharSequence c2) {
        if (c1 == null) {
            return c2 == null;
        }
        if (c2 == null) {
            return false;
        }
        return c1.toString().contentEquals(c2);
    }

    /**
     * Replaces each {} in order with the next value, converted by StrUtil.str using UTF-8.
     * Example: ("{} + {}", 1, 2) gives "1 + 2".
     */
    public static String format(final CharSequence template, final Object... values) {
        if (template == null) {
            // A null template gives the text "null"; no values, or a blank template, return the
            // template unchanged.
            return "null";
        }
        if (ArrayUtil.isEmpty(values) || isBlank(template)) {
            return template.toString();
        }
        final String pattern = template.toString();
        if (isBlank(pattern) || isBlank("{}") || ArrayUtil.isEmpty(values)) {
            return pattern;
        }

        final int patternLength = pattern.length();
        final int argsCount = values.length;

        final StringBuilder sb = new StringBuilder(patternLength + 50);
        int iPattern = 0, iArgs = 0;
        while (iArgs < argsCount) {
            final int iPlaceholder = pattern.indexOf("{}", iPattern);
            // With fewer placeholders than values, the rest of the pattern is appended and the
            // extra values are ignored. With more placeholders than values, the later ones stay as
            // literal {} through the append after the loop.
            if (iPlaceholder == -1) {
                return iPattern == 0 ?
                        pattern :
                        sb.append(pattern, iPattern, patternLength).toString();
            }
            //Check for escape \\{}
            if (iPlaceholder > 0 && pattern.charAt(iPlaceholder - 1) == '\\') {
                // Two backslashes before {} write one backslash and then the value, so a, two
                // backslashes and {} with value x give a, one backslash, x.
                if ((iPlaceholder > 1) && (pattern.charAt(iPlaceholder - 2) == '\\')) {
                    sb.append(pattern, iPattern, iPlaceholder - 1);
                    sb.append(StrUtil.str(values[iArgs], CharsetUtil.CHARSET_UTF_8));
                    iPattern = iPlaceholder + 2;
                } else {
                    // A single backslash escapes the placeholder. The backslash is dropped, a
                    // literal { is written, the } is copied later as plain text, and iArgs steps
                    // back so the same value goes to the next placeholder. Example: a backslash,
                    // then "{} {}", with x gives "{} x".
                    iArgs--;
                    sb.append(pattern, iPattern, iPlaceholder - 1);
                    sb.append("{}".charAt(0));
                    iPattern = iPlaceholder + 1;
                }
            } else {
                sb.append(pattern, iPattern, iPlaceholder);
                sb.append(StrUtil.str(values[iArgs], CharsetUtil.CHARSET_UTF_8));
                iPattern = iPlaceholder + 2;
            }
            iArgs++;
        }
        sb.append(pattern, iPattern, patternLength);

        return sb.toString();
    }

    /**
     * Searches for chr through CharSearch with the given fromIndex; null or empty text gives -1.
     */
    public static int indexOfChar(char chr, int fromIndex, CharSequence str) {
        if (isEmpty(str)) {
            return -1;
        } else {
            CharSearch charSearch = new CharSearch(chr);
            charSearch.setText(str);

            charSearch.fromIndex = fromIndex;
            return charSearch.indexOf(0);
        }
    }

    /**
     * For two non-empty arguments, StringSearch finds searchStr from startPos, honoring
     * ignoreCase. Otherwise the result is 0 only when both are null or both are empty, else -1.
     */
    public static int indexOf(CharSequence str, CharSequence searchStr, int startPos, boolean ignoreCase) {
        if (!isEmpty(str) && !isEmpty(searchStr)) {
            StringSearch stringSearch = new StringSearch(searchStr, ignoreCase);
            stringSearch.setText(str);
            return stringSearch.indexOf(startPos);
        } else {
            return equals(str, searchStr) ? 0 : -1;
        }
    }

    /**
     * True for null, empty, or text made only of blank characters; returns false at the first
     * non-blank char.
     */
    public static boolean isBlank(CharSequence str) {
        if (str != null) {
            final int length;
            if ((length = str.length()) != 0) {
                for (int i = 0; i < length; ++i) {
                    if (!CharUtil.isBlankChar(str.charAt(i))) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    public static boolean isEmpty(final CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotBlank(final CharSequence str) {
        return !isBlank(str);
    }

    /**
     * Lowercases the char at index; an index at or past the end returns s unchanged. For index 0,
     * "Hello" gives "hello".
     */
    public static String lowerCaseAt(int index, String s) {
        if (s.length() <= index) {
            return s.toString();
        } else {
            char c = Character.toLowerCase(s.charAt(index));
            return s.length() > ++index ? c + s.toString().substring(index) : String.valueOf(c);
        }
    }

    /**
     * Drops the suffix only when the text ends with it: ("file.txt", ".txt") gives "file", while
     * ("file.txt", ".md") gives "file.txt". Null text gives null.
     */
    public static String removeSuffix(String containText, String suffix) {
        if (!isEmpty(containText) && !isEmpty(suffix)) {
            String txt = toStringOrNull(containText);
            return (txt.endsWith(suffix.toString()) ?
                    subSequenceSafe(0, txt.length() - suffix.length(), containText) :
                    txt);
        } else {
            return toStringOrNull(containText);
        }
    }

    /**
     * Case-insensitive check of the first prefix.length() chars. Null text gives false, and so
     * does a prefix longer than the text.
     */
    public static boolean startsWithIgnoreCase(CharSequence str, String prefix) {
        if (str == null) {
            return false;
        } else {
            return str.toString().regionMatches(true, 0, prefix.toString(), 0, prefix.length());
        }
    }

    public static String toStringOrNull(CharSequence cs) {
        return cs == null ? null : cs.toString();
    }

    /**
     * Substring with forgiving indexes: negative values count from the end, start is clamped into
     * [0, size], an end past size becomes size, and reversed bounds are swapped. Example:
     * ("hello", 1, -1) becomes 1..4 and gives "ell".
     */
    public static String subSequenceSafe(int start, int endIndex, CharSequence charSequence) {
        if (isEmpty(charSequence)) {
            return toStringOrNull(charSequence);
        }

        final int size = charSequence.length();
        if (start < 0) {
            start += size;
            if (start < 0) {
                start = 0;
            }
        } else if (start > size) {
            start = size;
        }

        if (endIndex < 0) {
            endIndex += size;
            // An end that is still negative after adding size becomes size, not 0.
            if (endIndex < 0) {
                endIndex = size;
            }
        } else if (endIndex > size) {
            endIndex = size;
        }
        if (endIndex < start) {
            final int tmp = endIndex;
            endIndex = start;
            start = tmp;
        }

        if (start == endIndex) {
            return "";
        }

        return charSequence.toString().substring(start, endIndex);
    }

    /**
     * Returns the text after the last match of separator. No match, or a match at the final char,
     * gives an empty string. Example: "a.b.c" with "." gives "c".
     */
    public static String subAfterLast(CharSequence cs, String separator) {
        if (isEmpty(cs)) {
            // Null stays null, and empty text gives "".
            return cs == null ? null : "";
        } else if (separator == null) {
            return "";
        } else {
            String txt = cs.toString();
            String str = separator.toString();
            int pos = txt.lastIndexOf(str);
            if (-1 != pos) {
                if ((cs.length() - 1) != pos) {
                    return txt.substring(pos + separator.length());
                }
            }
            return "";
        }
    }

    /**
     * Cuts at the last '.': "a.b.c" gives "a.b", text with no dot is returned whole, a dot at
     * index 0 such as ".txt" gives "", and null stays null.
     */
    public static String subBeforeLast(CharSequence str) {
        if (!isEmpty(str)) {
            String txt = str.toString();
            String separator = ".".toString();
            if (separator.isEmpty()) {
                return "";
            } else {
                int pos = txt.lastIndexOf(separator);
                if (-1 == pos) {
                    return txt;
                } else if (0 == pos) {
                    return "";
                } else {
                    return txt.substring(0, pos);
                }
            }
        } else {
            return str == null ? null : str.toString();
        }
    }

    /**
     * Strips blank characters, as judged by CharUtil.isBlankChar, from both ends. Null gives null,
     * and all-blank text gives "" because the end scan stops at start.
     */
    public static String trim(CharSequence str) {
        String result = null;
        if (str != null) {
            java.util.function.Predicate<Character> removeCharCheck = CharUtil::isBlankChar;
            final int lastIndex = str.length();
            int start = 0, end = lastIndex;

            // Skip removable characters at the start
            while (start < lastIndex && removeCharCheck.test(str.charAt(start))) {
                start++;
            }
            // Skip removable characters at the end
            while (end > start && removeCharCheck.test(str.charAt(end - 1))) {
                end--;
            }

            // Makes a substring only when something was removed; otherwise the text is returned as
            // it is.
            if (start > 0 || end < lastIndex) {
                result = str.toString().substring(start, end);
            } else {
                result = str.toString();
            }
        }

        return result;
    }

    /**
     * Uppercases a lowercase first char, so "abc" gives "Abc". Null stays null, and empty or
     * already-capitalized text is returned unchanged.
     */
    public static String capitalize(String str) {
        if (null == str) {
            return null;
        } else {
            if (str.length() > 0) {
                char firstChar = str.charAt(0);
                if (Character.isLowerCase(firstChar)) {
                    return Character.toUpperCase(firstChar) + (isEmpty(str) ? null : subSequenceSafe(1, str.length(), str));
                }
            }
            return str.toString();
        }
    }
}
