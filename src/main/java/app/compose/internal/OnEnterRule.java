/*
 * Holds one on-enter rule as plain immutable data: every field is public and final and is set once
 * by the constructor, and nothing here matches or applies the patterns.
 */
package app.compose.internal;

import java.util.regex.Pattern;

/**
 * An on-enter rule: when the text before the caret (and optionally after it, and the previous
 * line) matches, the new line gets the indent action, the appended text, and removeText characters
 * taken off.
 */
public final class OnEnterRule {
  public final Pattern beforeText;
  public final Pattern afterText;
  public final Pattern previousLineText;
  public final IndentAction indentAction;
  public final String appendText;
  /**
   * Boxed Integer, so null is possible and stays distinct from zero.
   */
  public final Integer removeText;

  public OnEnterRule(Pattern beforeText, Pattern afterText, Pattern previousLineText,
      IndentAction indentAction, String appendText, Integer removeText) {
    this.beforeText = beforeText;
    this.afterText = afterText;
    this.previousLineText = previousLineText;
    this.indentAction = indentAction;
    this.appendText = appendText;
    this.removeText = removeText;
  }
}
