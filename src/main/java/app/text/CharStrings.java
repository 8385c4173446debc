/*
 * Precomputes one-character strings for all 128 ASCII codes, indexed by char value.
 */
package app.text;

public final class CharStrings {
    public static final String[] ASCII_STRINGS = new String[128];

    static {
        char i = 0;

        while (i < 128) {
            ASCII_STRINGS[i] = String.valueOf(i);
            ++i;
        }
    }
}
