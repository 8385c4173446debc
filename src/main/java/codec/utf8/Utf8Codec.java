package codec.utf8;

import org.jcodings.IntHolder;
import org.jcodings.ascii.AsciiTables;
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
			int str = firstByte & (1 << (6 - (len - 1))) - 1;
			while (--len != 0) {
				str = (str << 6) | (buf[byteIndex++] & ((1 << 6) - 1));
			}
			return str;
		} else {
			// 0xfe and 0xff are not lead bytes
			if (firstByte > 0xfd)
				return firstByte == 0xfe ? -2 : -1;
			return firstByte;
		}
	}

	@Override
	public final int codeToMbcLength(int ord) {
		// Bytes needed to encode ord, matching what c writes.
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

		return -401;
	}

	// Writes codePoint at p and returns the number of bytes written, or -401 for a code point that is too large
	@Override
	public final int codeToMbc(int codePoint, byte[] bBuf, int p)
	{
		final int start = p;

		if ((codePoint & ~0x7f) == 0) {
			bBuf[p] = (byte) codePoint;
			return 1;
		} else if ((codePoint & ~0x7ff) == 0) {
			bBuf[p++] = (byte) (0xC0 | ((codePoint >>> 6) & 0x1f));
		} else if ((codePoint & ~0xffff) == 0) {
			// Example: 0x20AC is written as E2 82 AC.
			bBuf[p++] = (byte) (0xE0 | ((codePoint >>> 12) & 0x0f));
			bBuf[p++] = (byte) (0x80 | ((codePoint >>> 6) & 0x3f));
		} else if ((codePoint & (-1L & 0xffffffffL)) <= 0x10ffff) {
			bBuf[p++] = (byte) (0xF0 | ((codePoint >>> 18) & 0x07));
			bBuf[p++] = (byte) (0x80 | ((codePoint >>> 12) & 0x3f));
			bBuf[p++] = (byte) (0x80 | ((codePoint >>> 6) & 0x3f));
		} else {
			// -2 and -1 become the single bytes 0xfe and 0xff, matching the 0xfe and 0xff handling
			// in m.
			if (codePoint == (-1 - 1)) {
				bBuf[p] = -2;
				return 1;
			}
			if (codePoint == (-1)) {
				bBuf[p] = -1;
				return 1;
			}

			return -401;
		}
		bBuf[p++] = (byte) (0x80 | (codePoint & 0x3f));
		return p - start;
	}

	@Override
	public final int[] ctypeCodeRange(int type, IntHolder Cs) {
		Cs.value = 128;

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
	public final int mbcCaseFold(int flag, byte[] from, IntHolder Cs, int upTo, byte[] to) {
		int tgt = Cs.value;
		int Rh = from[tgt] & 0xff;
		int i = 0;
		if (Rh < 0x80) {
			to[0] = AsciiTables.ToLowerCaseTable[Rh];
			Cs.value = tgt + 1;
			return 1;
		}
		int code = mbcToCode(from, tgt, upTo);
		int nl = length(from, tgt, upTo);
		// The cursor advances by the source length even when a substitution writes a different
		// number of bytes.
		Cs.value += nl;
		// code points with a substitution are re-encoded from it, the rest is copied unchanged
		Object map = CASE_FOLD.get(code);
		if (null != map) {
			int[] subs = (int[]) privateField("org.jcodings.unicode.UnicodeEncoding$CodeList", "codes", map);
			if (subs.length == 1) {
				nl = codeToMbc(subs[0], to, 0);
			} else {
				// nl becomes the total bytes written by all substitutes.
				nl = 0;
				int to_i = 0;
				for (; i < subs.length; i++) {
					int ntl = codeToMbc(subs[i], to, to_i);
					to_i += ntl;
					nl += ntl;
				}
			}
		} else {
			int to_i = 0;
			while (i < nl) {
				to[to_i] = from[tgt];
				i++;
				to_i++;
				tgt++;
			}
		}
		return nl;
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

	public Utf8Codec(int[] typesFor, int[][] tall, short[] contrastZ) {
		super("UTF-8", 1, 4, typesFor, tall);
	}
}
