/*
 * Finds one character in the shared text of TextSearch, scanning from a given index toward the
 * bound from resolveFromIndex, and reports the position after a match through indexAfter.
 */
package text.search;

public final class CharSearch extends TextSearch {

	public final char target;
	public final boolean ignoreCase;

	public CharSearch(final char target) {
		this.target = target;
		// The only constructor sets exact matching, so indexOf compares characters with ==.
		ignoreCase = false;
	}

	@Override
	public final int indexAfter(int index) {
		// A match covers one character, so the next position is index plus one; -1 (no match)
		// stays -1.
		if (index < 0)
			return -1;
		return index + 1;
	}

	@Override
	public final int indexOf(int index) {
		cn.hutool.core.lang.Assert.notNull(text, "Text to find must be not null!");

		final int fromIndex = resolveFromIndex();
		final boolean backward = this.backward;
		final boolean ignoreCase = this.ignoreCase;
		final char target = (this.target);

		if (backward) {
			while (index > fromIndex) {
				final char c = text.charAt(index);
				if (ignoreCase ? (Character.toLowerCase(target) == Character
						.toLowerCase(c)) : (target == c))
					return index;
				index--;
			}
		} else {
			// Forward scanning stops before the bound: for "abc" with fromIndex -1 the bound is 3,
			// so a start of 0 checks 0, 1 and 2.
			while (index < fromIndex) {
				final char c = text.charAt(index);
				if (ignoreCase ? (Character.toLowerCase(target) == Character
						.toLowerCase(c)) : (target == c))
					return index;
				index++;
			}
		}

		return -1;
	}

}
