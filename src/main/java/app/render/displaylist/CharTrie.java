package app.render.displaylist;

import io.github.rosemoe.sora.text.CharPosition;
import io.github.rosemoe.sora.text.Content;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class CharTrie {

  public static final class TrieEntry {
    // entry with an empty key and value
    public static final TrieEntry EMPTY = new TrieEntry("", "");
    public final String key;
    public final String value;
    // optional handler invoked by runHandler
    public TrieEntryHandler handler;
    // set on match.
    public int startIndex;
    public int endIndex;

    public TrieEntry(final String key, final String value) {
      this.key = key;
      this.value = value;
    }

    public interface TrieEntryHandler {
      boolean matches(final Content buffer);
      void apply(final CodeEditorView ui);
    }

    public TrieEntry(final String key, final String value, final TrieEntryHandler handler) {
      this(key, value);
      this.handler = handler;
    }

    /**
     * Moves the buffer to the cursor start before apply; returns false with or without a handler.
     */
    public final boolean runHandler(final CodeEditorView view) {
      if (null == handler) {
        return false;
      }

      Content buffer = view.getText();
      buffer.getCursor().set(buffer.getCursor().getLeftLine(), buffer.getCursor().getLeftColumn());
      handler.apply(view);
      return false;
    }

  }

  /**
   * Only a ChildCharTrie can be a parent, so every chain of tries ends in one built with null.
   */
  public static final class ChildCharTrie extends CharTrie {
    public ChildCharTrie(final ChildCharTrie outer) {
      super(outer);
    }
  }

  // consulted when a lookup misses here; may be null
  public CharTrie parent;

  public final HashMap exact;
  public final HashMap prefixed;

  public CharTrie(final ChildCharTrie parent) {
    this.exact = new HashMap<>();
    this.prefixed = new HashMap<>();
    this.parent = parent;
  }

  // returns the matching entry with its indices set, or null.
  public final TrieEntry findMatch(Content buffer, CharPosition pos, final char[] next, final char firstChar) {
    // With no extra chars the exact entry wins; indices are written onto the shared entry, so each
    // match overwrites the last one.
    if (null == next) {
      TrieEntry match = getEntry(firstChar);
      if (null != match) {
        int offset = pos.index;
        match.endIndex = offset + match.key.length();
        match.startIndex = offset;
        return match;
      }
    }

    // Prefixed entries are tried in list order and the first match is returned.
    for (TrieEntry entry: getEntries(firstChar)) {
      char[] toCmp = entry.key.toCharArray();
      boolean matches = true;
      int offset = pos.index;

      if (null == next) {
        // A key whose chars before the last reach past the buffer start cannot match.
        matches = offset >= toCmp.length - 1;
        // compare the key, except its last char, backwards against the buffer
        for (int key = toCmp.length - 2; key >= 0; key--) {
          // offset stops at 0, so near the buffer start index 0 is compared again for each
          // remaining key char.
          if (offset > 0) {
            --offset;
          }
          char buffered = buffer.charAt(offset);
          matches &= (buffered == toCmp[key]);
        }
      } else {
        if (next.length > toCmp.length) {
          // more chars given than the entry key holds, so it cannot match.
          continue;
        }

        // next[0] is never compared, since the loop stops at data 1. Example: key "abc" with two
        // chars given compares next[1] with 'c', then "ab" against the buffer before pos.
        int key = toCmp.length - 1;
        for (int data = next.length - 1; data > 0; key--, data--) {
          matches &= (next[data] == toCmp[key]);
        }

        // A key exactly as long as next is skipped.
        if (key == 0) {
          continue;
        }

        offset--;
        for (; key >= 0; offset--, key--) {
          char buffered = buffer.charAt(offset);
          matches &= (buffered == toCmp[key]);
        }
        // The loop steps once past the key's first char; step back onto it.
        offset++;
      }

      if (matches) {
        int pushStart = offset;
        entry.endIndex = pushStart + entry.key.length();
        entry.startIndex = pushStart;
        return entry;
      }

    }

    return null;
  }

  public final TrieEntry getEntry(final char c) {
    // Misses fall back up the parent chain.
    TrieEntry result = (TrieEntry) exact.get(c);
    if (null == result && parent != null) {
      result = parent.getEntry(c);
    }
    return result;
  }

  public final List<TrieEntry> getEntries(final char c) {
    // Returns its own list as stored, or a copy of the parent's; never null.
    List result = (List) prefixed.get(c);
    if (null == result && parent != null) {
      result = new ArrayList<>(parent.getEntries(c));
    }
    return null == result ? Collections.emptyList() : result;
  }

  public final void put(final char c, final TrieEntry entry) {
    exact.put(c, entry);
  }

}
