package app.compose.internal;

/**
 * The comment rule of a language configuration: its line comment and its block comment pair.
 */
public final class CoroutineLauncher {
  public final String lineComment;
  public final TokenPair blockComment;

  public CoroutineLauncher(String lineComment, TokenPair blockComment) {
    this.lineComment = lineComment;
    this.blockComment = blockComment;
  }
}
