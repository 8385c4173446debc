package codec.utf8;

import org.jcodings.IntHolder;
import org.jcodings.ascii.AsciiTables;
import org.jcodings.exception.ErrorCodes;
import org.jcodings.unicode.UnicodeCodeRange;
import org.jcodings.unicode.UnicodeEncoding;
import org.jcodings.util.IntHash;

public abstract class Utf8Codec extends UnicodeEncoding {

	@Override
	public final boolean isNewLine(byte[] buf, int p, int end) {
		if (p < end && buf[p] == '\n')
			return true;
		return false;
	}

	@Override
	public final int mbcToCode(byte[] buf, int byteIndex, int byteEnd) {
		int len = length(buf, byteIndex, byteEnd);
		int firstByte = buf[byteIndex++] & 0xff;
		if (len > 1) {
			// The lead byte keeps 7 - len bits: bytes C3 A9 give 0xC3 & 0x1F = 3, then (3 << 6) |
			// 0x29 = 0xE9.
			int code = firstByte & (1 << (6 - (len - 1))) - 1;
			while (--len != 0) {
				code = (code << 6) | (buf[byteIndex++] & ((1 << 6) - 1));
			}
			return code;
		} else {
			// 0xfe and 0xff are not lead bytes
			if (firstByte > 0xfd)
				return firstByte == 0xfe ? -2 : -1;
			return firstByte;
		}
	}

	@Override
	public final int codeToMbcLength(int ord) {
		// Bytes needed to encode ord, matching what codeToMbc writes.
		if ((ord & ~0x7f) == 0) {
			return 1;
		}
		if ((ord & ~0x7ff) == 0) {
			return 2;
		}
		if ((ord & ~0xffff) == 0) {
			return 3;
		}
		// Masking to an unsigned long makes negative ords exceed 0x10ffff, so -2 and -1 fall
		// through to their one-byte cases.
		if ((ord & (-1L & 0xffffffffL)) <= 0x10ffff) {
			return 4;
		}
		if (ord == -2) {
			return 1;
		}
		if (ord == -1) {
			return 1;
		}

		return ErrorCodes.ERR_TOO_BIG_WIDE_CHAR_VALUE;
	}

	// Writes codePoint at p and returns the number of bytes written, or -401 for a code point that is too large
	@Override
	public final int codeToMbc(int codePoint, byte[] buf, int p)
	{
		final int start = p;

		if ((codePoint & ~0x7f) == 0) {
			buf[p] = (byte) codePoint;
			return 1;
		} else if ((codePoint & ~0x7ff) == 0) {
			buf[p++] = (byte) (0xC0 | ((codePoint >>> 6) & 0x1f));
		} else if ((codePoint & ~0xffff) == 0) {
			// Example: 0x20AC is written as E2 82 AC.
			buf[p++] = (byte) (0xE0 | ((codePoint >>> 12) & 0x0f));
			buf[p++] = (byte) (0x80 | ((codePoint >>> 6) & 0x3f));
		} else if ((codePoint & (-1L & 0xffffffffL)) <= 0x10ffff) {
			buf[p++] = (byte) (0xF0 | ((codePoint >>> 18) & 0x07));
			buf[p++] = (byte) (0x80 | ((codePoint >>> 12) & 0x3f));
			buf[p++] = (byte) (0x80 | ((codePoint >>> 6) & 0x3f));
		} else {
			// -2 and -1 become the single bytes 0xfe and 0xff, matching the 0xfe and 0xff handling
			// in mbcToCode.
			if (codePoint == (-1 - 1)) {
				buf[p] = -2;
				return 1;
			}
			if (codePoint == (-1)) {
				buf[p] = -1;
				return 1;
			}

			return ErrorCodes.ERR_TOO_BIG_WIDE_CHAR_VALUE;
		}
		buf[p++] = (byte) (0x80 | (codePoint & 0x3f));
		return p - start;
	}

	@Override
	public final int[] ctypeCodeRange(int type, IntHolder sbOut) {
		sbOut.value = 128;

		UnicodeCodeRange[] types = UnicodeCodeRange.values();
		if (type >= types.length)
			throw new InternalError("undefined type (bug)");

		return ctypeCodeRange(type);
	}

	@Override
	public final int leftAdjustCharHead(byte[] buf, int start, int e, int end) {
		// Steps back over continuation bytes (10xxxxxx) to the lead byte, never before start;
		// buf[e] must exist.
		if (e <= start) return e;
		while ((buf[e] & 0xC0) == 0x80) {
			if (e > start) e--;
			else return e;
		}
		return e;
	}

	// Decodes one character at the cursor into to and advances the cursor; returns the number of bytes written
	@Override
	public final int mbcCaseFold(int flag, byte[] from, IntHolder cursor, int upTo, byte[] to) {
		int pos = cursor.value;
		int firstByte = from[pos] & 0xff;
		int i = 0;
		if (firstByte < 0x80) {
			to[0] = AsciiTables.ToLowerCaseTable[firstByte];
			cursor.value = pos + 1;
			return 1;
		}
		int code = mbcToCode(from, pos, upTo);
		int len = length(from, pos, upTo);
		// The cursor advances by the source length even when a substitution writes a different
		// number of bytes.
		cursor.value += len;
		// code points with a substitution are re-encoded from it, the rest is copied unchanged
		Object map = CASE_FOLD.get(code);
		if (null != map) {
			int[] subs = (int[]) privateField("org.jcodings.unicode.UnicodeEncoding$CodeList", "codes", map);
			if (subs.length == 1) {
				len = codeToMbc(subs[0], to, 0);
			} else {
				// len becomes the total bytes written by all substitutes.
				len = 0;
				int toIndex = 0;
				for (; i < subs.length; i++) {
					int written = codeToMbc(subs[i], to, toIndex);
					toIndex += written;
					len += written;
				}
			}
		} else {
			int toIndex = 0;
			while (i < len) {
				to[toIndex] = from[pos];
				i++;
				toIndex++;
				pos++;
			}
		}
		return len;
	}

	// jcodings keeps its case-fold table (code point to folded code points) in private nested
	// classes of UnicodeEncoding, so it is read by reflection.
	private static final IntHash<?> CASE_FOLD =
			(IntHash<?>) privateField("org.jcodings.unicode.UnicodeEncoding$CaseFold", "Values", null);

	private static Object privateField(String className, String name, Object owner) {
		try {
			java.lang.reflect.Field field = Class.forName(className).getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public Utf8Codec(int[] lengths, int[][] transitions, short[] ctypeTable) {
		super("UTF-8", 1, 4, lengths, transitions);
	}
}
