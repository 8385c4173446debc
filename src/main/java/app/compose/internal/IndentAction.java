/*
 * Declares four constants: None first with ordinal zero, and Outdent last with ordinal three.
 */
package app.compose.internal;

/**
 * What an on-enter rule does to the indentation of the new line.
 */
public enum IndentAction {
  None,
  Indent,
  IndentOutdent,
  Outdent
}
