/*
 * Holds a CodeEditorView's display-list entries in a stack and a pool with initial capacity 64.
 * Each entry pairs a text position with a RenderNode and a dirty flag.
 */
package app.render.displaylist;

import android.graphics.RenderNode;

import java.util.ArrayList;

import java.util.Stack;

public final class DisplayListBuffer {

  public final Stack<DisplayListEntry> stack;
  public final ArrayList<DisplayListEntry> pool;
  public final CodeEditorView editor;

  public DisplayListBuffer(final CodeEditorView editor) {
    this.stack = new Stack<>();
    this.editor = editor;
    this.pool = new ArrayList<>(64);
  }

  public static final class DisplayListEntry {
    public int position;
    public RenderNode node;
    public boolean dirty;
  }
}
