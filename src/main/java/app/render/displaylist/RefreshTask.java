/*
 * Holds a deferred refresh action for an editor view as a Runnable: target, state and info are
 * untyped, and kind picks what run() casts them to and does.
 */
package app.render.displaylist;

import android.os.Build;

import io.github.rosemoe.sora.lang.styling.Styles;




import io.github.rosemoe.sora.lang.analysis.StyleUpdateRange;

import java.util.Iterator;

public final class RefreshTask implements Runnable
{
  public final int kind;
  public final Object target;
  public final Object state;
  public final Object info;

  public RefreshTask(Object target, Object state, Object info, int kind)
  {
    this.kind = kind;
    this.target = target;
    this.state = state;
    this.info = info;
  }

  @Override
  public final void run()
  {
    Object target = this.target;
    Object state = this.state;
    Object info = this.info;
    // Kind 0 refreshes a CodeEditorView's styles; no other kind is left.
    switch(kind){
      case 0: {
        CodeEditorView view = (CodeEditorView) target;
        Styles styles = (Styles) state;
        // A partial update is used only when the view still holds this exact Styles instance and a
        // changed range is given. A different instance or a null range replaces the whole Styles
        // instead.
        if (view.getStyles() == styles) {
          StyleUpdateRange changed = (StyleUpdateRange) info;
          if (changed != null) {
            view.updateStyles(styles, changed);
            return;
          }
        }
        view.setStyles(styles);
        return;
      }
      default: {
        return;
      }
    }
  }
}
