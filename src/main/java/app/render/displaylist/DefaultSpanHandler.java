/*
 * Matches a buffer only when it is empty, and its apply step leaves the editor view untouched.
 */
package app.render.displaylist;

import io.github.rosemoe.sora.text.Content;

public final class DefaultSpanHandler implements CharTrie.TrieEntry.TrieEntryHandler {

  @Override
  public final boolean matches(final Content buffer) {
    return buffer.length() == 0;
  }

  @Override
  public final void apply(final CodeEditorView view) {
    return;
  }
}
