package app.render.displaylist;

import content.TextBuffer;

public final class DefaultTextHandler implements CharTrie.TrieEntry.TrieEntryHandler {

  /**
   * Matches only an empty buffer state; apply does nothing.
   */
  @Override
  public final boolean matches(final TextBuffer view) {
    return view.state().isEmpty();
  }

  @Override
  public final void apply(final PdfView view) {
    return;
  }

}
