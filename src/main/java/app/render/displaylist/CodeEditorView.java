/*
 * Customises sora's CodeEditor. The constructor applies the shared colour scheme, switches off the
 * built-in auto-completion, and installs the app's CompletionWindow, text-action window and
 * diagnostic tooltip. It also subscribes to content and selection events, which drive the
 * completion window: a request starts while the user types on one line and is reset otherwise. The
 * post methods and refresh helpers wrap the editor's postInLifecycle, postDelayedInLifecycle,
 * invalidation and scrolling for outside callers.
 */
package app.render.displaylist;

import android.content.Context;
import android.util.AttributeSet;

import app.editor.DiagnosticTooltipWindow;
import app.editor.CompletionWindow;
import app.editor.SelectionController;
import theme.colors.ThemeColors;
import io.github.rosemoe.sora.event.ContentChangeEvent;
import io.github.rosemoe.sora.lang.Language;
import io.github.rosemoe.sora.text.Content;
import io.github.rosemoe.sora.langs.textmate.TextMateSymbolPairMatch;
import io.github.rosemoe.sora.event.SelectionChangeEvent;
import io.github.rosemoe.sora.widget.CodeEditor;
import io.github.rosemoe.sora.widget.component.EditorAutoCompletion;
import io.github.rosemoe.sora.widget.component.EditorDiagnosticTooltipWindow;
import io.github.rosemoe.sora.widget.component.EditorTextActionWindow;

/**
 * The code editor view: sora's CodeEditor, with the app's completion window in place of the
 * built-in one.
 */
public class CodeEditorView extends CodeEditor {
  /**
   * Public so the event listeners and outside code can reach it; the listeners read it only when
   * events fire, after the constructor has assigned it.
   */
  public CompletionWindow completionWindow;

  public CodeEditorView(Context context) {
    this(context, null);
  }

  public CodeEditorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The app's shared colour scheme; a colour set on it redraws every editor that shows it.
    setColorScheme(ThemeColors.DEFAULT);
    // Turned off so that suggestions come from CompletionWindow instead.
    getComponent(EditorAutoCompletion.class).setEnabled(false);
    completionWindow = new CompletionWindow(this);
    // The app's copy/paste window and diagnostic tooltip, with their event receivers.
    replaceComponent(EditorTextActionWindow.class, new SelectionController(this));
    replaceComponent(EditorDiagnosticTooltipWindow.class, new DiagnosticTooltipWindow(this));
    // Typing asks for completion; a deletion or a caret move away from the typing ends the request.
    subscribeEvent(ContentChangeEvent.class, (event, unsubscribe) -> {
      // Example: typing "a" triggers completion. Enter, a pasted block containing a newline, or
      // any deletion resets the request. Replacing all the text with setText does neither.
      if (event.getAction() == ContentChangeEvent.ACTION_INSERT && !event.getChangedText().toString().contains("\n")) {
        completionWindow.triggerCompletion();
      } else if (event.getAction() != ContentChangeEvent.ACTION_SET_NEW_TEXT) {
        completionWindow.resetRequest();
      }
    });
    subscribeEvent(SelectionChangeEvent.class, (event, unsubscribe) -> {
      // Caret moves caused by edits are left to the content listener; other moves reset the
      // request only while the window is showing.
      if (event.getCause() != SelectionChangeEvent.CAUSE_TEXT_MODIFICATION && completionWindow.showing) {
        completionWindow.resetRequest();
      }
    });
  }

  /**
   * A TextMate language closes the pairs of its language configuration as they are typed.
   */
  @Override
  public void setEditorLanguage(Language lang) {
    // A null language goes straight to super.
    if (lang != null && lang.getSymbolPairs() instanceof TextMateSymbolPairMatch) {
      ((TextMateSymbolPairMatch) lang.getSymbolPairs()).setEnabled(true);
    }
    super.setEditorLanguage(lang);
  }

  public boolean postSafely(Runnable runnable) {
    // Same call as postToMainThread.
    return postInLifecycle(runnable);
  }

  /** Posts to the main thread while the view is attached. */
  public boolean postToMainThread(Runnable runnable) {
    return postInLifecycle(runnable);
  }

  public boolean postDelayedSafely(Runnable runnable, long delayMillis) {
    return postDelayedInLifecycle(runnable, delayMillis);
  }

  /** The text, as the symbol bar edits it. */
  public Content getTextBuffer() {
    return getText();
  }

  /** Redraws the text after an edit. */
  public void refresh() {
    invalidate();
  }

  /** Brings the caret into view after an edit made outside the input connection. */
  public void refreshCursor() {
    ensureSelectionVisible();
    invalidate();
  }
}
