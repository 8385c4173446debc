/*
 * Runs work on the Android main thread for an editor view held only weakly, running it at once
 * when already on that thread and posting it otherwise. Work is dropped once the view is gone. The
 * constructor also redraws the view whenever a selection change event reports isSelected() false.
 */
package app.render.displaylist;

import android.os.Looper;

import io.github.rosemoe.sora.event.SelectionChangeEvent;

import threading.MainThreadRunner;

import java.lang.ref.WeakReference;

public final class MainThreadPoster implements MainThreadRunner {
  public final WeakReference<CodeEditorView> viewRef;

  public MainThreadPoster(CodeEditorView view) {
    this.viewRef = new WeakReference<>(view);
    view.subscribeEvent(SelectionChangeEvent.class, (event, unsubscribe) -> { if (!event.isSelected()) runOnMainThread(view::invalidate); });
  }

  public final void runOnMainThread(Runnable runnable) {
    CodeEditorView view = viewRef.get();
    if (view == null) {
      return;
    }
    // On the main thread the runnable finishes before this method returns; from any other thread
    // it only runs later.
    if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
      runnable.run();
    } else {
      view.postToMainThread(runnable);
    }
  }
}
