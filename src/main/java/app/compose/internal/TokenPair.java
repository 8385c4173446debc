/*
 * Pair of start and end strings with value equality. Two pairs are equal only when they have the
 * exact same class and both strings match, with two nulls counting as equal.
 */
package app.compose.internal;

import java.util.Objects;

public class TokenPair {
  public final String start;
  public final String end;

  public TokenPair(String start, String end) {
    this.start = start;
    this.end = end;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    // Because the classes are compared exactly, a BracketPair never equals a plain TokenPair
    // holding the same strings.
    if (o == null || getClass() != o.getClass()) return false;

    TokenPair pair = (TokenPair) o;

    if (!Objects.equals(start, pair.start)) return false;

    return Objects.equals(end, pair.end);
  }

  @Override
  public final int hashCode() {
    int result = start != null ? start.hashCode() : 0;
    result = 31 * result + (end != null ? end.hashCode() : 0);
    return result;
  }

}
