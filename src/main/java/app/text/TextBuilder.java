/*
 * Growable char buffer implementing CharSequence and Appendable; text lives in chars[0, size) and
 * the array is grown through reserveSpace before every write. Each append takes the current size
 * as its write position, reserves room there, copies the characters in, then sets size to the old
 * end plus the count written. Indexing, subSequence and toString read straight from the array.
 */
package app.text;

import java.io.Serializable;
import java.util.Arrays;

public final class TextBuilder implements CharSequence, Appendable, Serializable {
    public int size;
    /**
     * Starts with 16 slots; only the entries below size hold text.
     */
    public char[] chars = new char[16];

    public final void appendChar(char value) {
        int pos = this.size;
        if (pos < 0) {
            pos = pos + this.size;
        }

        if (pos < 0) {
            throw new StringIndexOutOfBoundsException(pos);
        }

        // Ensures the array has a slot at pos before writing, growing it if needed.
        this.reserveSpace(pos, 1);
        this.chars[pos] = value;
        this.size = Math.max(this.size, pos) + 1;
    }

    @Override
    public final Appendable append(char c) {
        appendChar(c);
        return this;
    }

    @Override
    public final Appendable append(CharSequence cs) {
        int pos = this.size;
        if (pos < 0) {
            pos = pos + this.size;
        }

        if (pos < 0) {
            throw new StringIndexOutOfBoundsException(pos);
        }

        // A null sequence appends nothing, because it is replaced by an empty string.
        if (cs == null) {
            cs = "";
        }

        final int len = cs.length();

        this.reserveSpace(pos, cs.length());
        if (cs instanceof String) {
            ((String) cs).getChars(0, len, this.chars, pos);
        } else if (cs instanceof StringBuilder) {
            ((StringBuilder) cs).getChars(0, len, this.chars, pos);
        } else if (cs instanceof StringBuffer) {
            ((StringBuffer) cs).getChars(0, len, this.chars, pos);
        } else if (cs instanceof TextBuilder) {
            final TextBuilder tsb = (TextBuilder) cs;

            int srcLength;
            // Copies the source builder's size chars, capped at len; since len is that builder's
            // length, all of its text is copied.
            if (len < 0) {
                srcLength = 0;
            } else if ((srcLength = tsb.size) > len) {
                srcLength = len;
            }

            if (srcLength < 0) {
                throw new StringIndexOutOfBoundsException("srcBegin > srcEnd");
            }
            System.arraycopy(tsb.chars, 0, this.chars, pos, srcLength);
        } else {

            // Any other CharSequence type is copied one char at a time, starting at the current
            // end.
            int iDest = this.size;
            for (int index = 0; index < len; index++) {
                this.chars[iDest++] = cs.charAt(index);
            }

        }

        this.size = Math.max(this.size, pos) + len;
        return this;
    }

    @Override
    public final Appendable append(CharSequence cs, int start, int end) {
        int pos = this.size;

        int len;

        // Unlike the one-argument form, null is appended as the text "null", subject to the same
        // range.
        if (cs == null) {
            cs = "null";
        }
        // The range is clamped to the sequence. A start past the length, or an empty range, leaves
        // the builder unchanged, and ("hello", 1, 3) appends "el".
        if ((len = cs.length()) < start) {
            return this;
        }

        if (start < 0) {
            start = 0;
        }

        if (end > len) {
            end = len;
        }

        if (start >= end) {
            return this;
        }

        if (pos < 0) {
            pos = pos + this.size;
        }

        if (pos < 0) {
            throw new StringIndexOutOfBoundsException(pos);
        }


        len = end - start;

        this.reserveSpace(pos, len);

        int iDest = this.size;

        while (start < end) {
            this.chars[iDest++] = cs.charAt(start++);
        }

        this.size = Math.max(this.size, pos) + len;

        return this;
    }

    /**
     * Grows chars so that max(size, pos) + len fits. On a shortfall the array becomes twice its
     * length plus 2, or exactly the needed size if that is larger. Example: with length 16 and
     * size 16, one more char needs 17, so the array becomes 34; needing 40 from a length of 16
     * gives 40.
     */
    public final void reserveSpace(int pos, int len) {
        int newSize = Math.max(this.size, pos) + len;
        int dfSize = newSize - this.chars.length;

        if (dfSize > 0) {
            int growSize = (this.chars.length << 1) + 2;

            if ((dfSize = growSize - newSize) >= 0) {
                newSize = growSize;
            }
        } else {
            // Zero marks that the current array is already large enough, so no copy is made.
            newSize = 0;
        }

        // A needed size past Integer.MAX_VALUE wraps negative and is reported as OutOfMemoryError.
        if (newSize < 0) {
            throw new OutOfMemoryError("Capacity is too long and max than Integer.MAX");
        }

        if (newSize != 0) {
            this.chars = Arrays.copyOf(this.chars, newSize);
        }

        // Opens a gap of len at pos by shifting the later chars right, or pads with spaces up to
        // pos when pos lies past the end.
        if (pos < this.size) {
            System.arraycopy(this.chars, pos, this.chars, pos + len, this.size - pos);
        } else if (pos > this.size) {
            Arrays.fill(this.chars, this.size, pos, ' ');
        }
    }

    @Override
    public final char charAt(int index) {
        // A negative index counts back from the end: with size 5, index -1 reads position 4.
        int dfLen = this.size + index;
        if (index < 0) {
            index = dfLen;
        }

        if (index < 0 || index >= this.size) {
            throw new StringIndexOutOfBoundsException(index);
        }
        return this.chars[index];
    }

    @Override
    public final int length() {
        return size;
    }

    @Override
    public final CharSequence subSequence(int start, int end) {
        // Returns a new String copied from the array range start to end.
        return new String(this.chars, start, end - start);
    }

    @Override
    public final String toString() {
        return (this.size > 0) ?
                new String(this.chars, 0, this.size) :
                "";
    }
}
