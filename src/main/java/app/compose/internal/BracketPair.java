/*
 * Marks a TokenPair as a bracket pair and adds no state of its own.
 */
package app.compose.internal;

public class BracketPair extends TokenPair {
  public BracketPair(String start, String end) {
    super(start, end);
  }
}
