package app.render.displaylist;

import android.os.Build;

import app.text.spans.SpanRecord;

import callbacks.CallbackSource;

import data.DataItem;

import info.ChangeInfo;

import range.PositionRange;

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
    // Kind 0 refreshes a PdfView; other kinds forward a data change.
    switch(kind){
      case 0: {
        PdfView view = (PdfView) target;
        SpanRecord styles = (SpanRecord) state;
        // Partial refresh only while the view still holds this same styles object and a range is
        // given; otherwise styles are reapplied fully.
        if (view.styles == styles) {
          PositionRange changed = (PositionRange) info;
          if (changed != null) {
            if (view.recomputeOnRefresh) view.layoutResult = view.computeLayout();
            DisplayListBuffer buf = view.renderer.displayLists;
            // RenderNode display lists need API 29.
            if (buf != null && Build.VERSION.SDK_INT >= 29) {
              // Drop the cached display lists of entries inside the changed range
              Iterator<DisplayListBuffer.DisplayListEntry> it = buf.pool.iterator();
              while (it.hasNext()) {
                DisplayListBuffer.DisplayListEntry entry = it.next();
                // Range ends are inclusive: 3 to 5 drops positions 3, 4 and 5.
                if (entry.position <= changed.end && changed.start <= entry.position) {
                  // Iterator removal keeps the loop valid; entries return to the stack for reuse.
                  it.remove();
                  entry.node.discardDisplayList();
                  buf.stack.push(entry);
                }
              }
            }
            view.renderer.refresh();
            view.invalidate();
            return;
          }
        }
        view.setStyles(styles);
        return;
      }
      default: {
        CallbackSource.Dispatcher dispatcher = (CallbackSource.Dispatcher) target;
        dispatcher.listener.onChanged((DataItem) state, (ChangeInfo) info);
        return;
      }
    }
  }
}
