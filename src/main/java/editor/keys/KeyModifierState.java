/*
 * Tracks Alt and Shift modifier state by keeping MetaKeyKeyListener's meta flags on its own empty
 * Editable. The flags are read back through getMetaState with the matching mask.
 */
package editor.keys;

import app.render.displaylist.CodeEditorView;

import android.text.Editable;
import android.text.method.MetaKeyKeyListener;

public final class KeyModifierState extends MetaKeyKeyListener {
  public final CodeEditorView owner;
  public final Editable metaText;

  public KeyModifierState(CodeEditorView view) {
    metaText = Editable.Factory.getInstance().newEditable("");
    owner = view;
  }

  public final boolean isAltPressed() {
    return getMetaState(metaText, META_ALT_ON) != 0;
  }

  public final boolean isShiftPressed() {
    return getMetaState(metaText, META_SHIFT_ON) != 0;
  }
}
