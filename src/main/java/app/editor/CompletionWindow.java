/*
 * Runs code completion for the editor in a popup. triggerCompletion checks the cursor and the span
 * styling, throttles requests, then starts a CompletionThread that asks the editor's language for
 * items through a CompletionPublisher bound to the main handler. showIfPending shows the window
 * only for the latest request when no reset came after the input that started it. commitItem
 * applies a chosen item at the position captured when the request began, and resetRequest hides
 * the window, cancels the thread and stamps the change time.
 */
package app.editor;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import io.github.rosemoe.sora.lang.completion.CompletionCancelledException;

import java.lang.ref.WeakReference;
import java.util.List;

import callbacks.ShowResultsCallback;
import callbacks.HideProgressCallback;
import io.github.rosemoe.sora.lang.completion.CompletionItem;
import io.github.rosemoe.sora.lang.completion.CompletionPublisher;
import io.github.rosemoe.sora.event.ColorSchemeUpdateEvent;
import io.github.rosemoe.sora.lang.Language;
import io.github.rosemoe.sora.widget.base.EditorPopupWindow;
import io.github.rosemoe.sora.widget.schemes.EditorColorScheme;
import io.github.rosemoe.sora.lang.styling.Spans;
import io.github.rosemoe.sora.lang.styling.Styles;
import tasks.HideWindowTask;
import io.github.rosemoe.sora.lang.styling.TextStyle;
import io.github.rosemoe.sora.text.CharPosition;
import io.github.rosemoe.sora.text.Content;
import io.github.rosemoe.sora.text.ContentReference;
import io.github.rosemoe.sora.text.Cursor;
import io.github.rosemoe.sora.text.TextReference;
import app.render.displaylist.CodeEditorView;

/**
 * 输入补全窗口
 */
public final class CompletionWindow extends EditorPopupWindow {
    /**
     * True while commitItem edits the text, so triggerCompletion returns at once instead of
     * starting a request for the inserted text.
     */
    public boolean applyingCompletion = false;
    public final CodeEditorView editor;

    public final CompletionLayout viewHolder;
    public CompletionAdapter adapter;
    /**
     * The request in flight; run publishes results only while this still points at its own thread.
     */
    public CompletionThread activeThread;
    /**
     * -1 means no row is selected; each new request resets it, and the adapter compares row
     * positions with it to mark the selected row.
     */
    public int selectedIndex = -1;
    /**
     * In System.nanoTime units; it is both the throttle stamp and the id given to the thread that
     * showIfPending matches.
     */
    public long lastRequestTime;
    public final boolean enabled;
    /**
     * lastInputTime and lastChangeTime are wall-clock milliseconds; lastChangeTime starts at -1 so
     * it stays below lastInputTime until the first reset.
     */
    public long lastInputTime = 0L;
    public long lastChangeTime = -1L;
    public boolean pending;
    public CompletionPublisher resultHandler;
    public int selectedCount;
    public WeakReference<List<CompletionItem>> cachedItems;

    public CompletionWindow(CodeEditorView editor) {
        // The feature flag asks the base popup to hide while the editor scrolls fast.
        super(editor, FEATURE_HIDE_WHEN_FAST_SCROLL);
        enabled = true;
        pending = false;
        this.editor = editor;
        this.adapter = new DefaultCompletionAdapter();
        var layout = new DefaultCompletionLayout();
        viewHolder = layout;
        layout.completionWindow = this;
        Context context = editor.getContext();
        LinearLayout root = new LinearLayout(context);
        layout.rootView = root;
        layout.listView = new ListView(context);
        // A horizontal indeterminate bar sits above the list and starts out visible.
        layout.progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        root.setOrientation(LinearLayout.VERTICAL);
        layout.rootView.setLayoutTransition(null);
        layout.listView.setLayoutTransition(null);
        root.addView(layout.progressBar,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0F, context.getResources().getDisplayMetrics())));
        root.addView(layout.listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        layout.progressBar.setIndeterminate(true);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout.progressBar.getLayoutParams();
        // The -8 dp top and bottom margins overlap the 20 dp bar with its surroundings, so it
        // takes about 4 dp of height.
        layoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -8.0F, context.getResources().getDisplayMetrics());
        layoutParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -8.0F,
                context.getResources().getDisplayMetrics());
        layoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0F, context.getResources().getDisplayMetrics());
        layoutParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0F, context.getResources().getDisplayMetrics());
        // This plain rounded background is replaced at once by applyColorScheme, which adds the
        // scheme's stroke and fill.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F, context.getResources().getDisplayMetrics()));
        root.setBackground(drawable);
        layout.listView.setDividerHeight(0);
        layout.progressBar.setVisibility(View.VISIBLE);
        layout.listView.setOnItemClickListener(new CompletionItemClickListener(layout, context));
        setContentView(root);
        applyColorScheme();
        var adapter = this.adapter;
        if (adapter != null) {
            layout.listView.setAdapter(adapter);
        }
        editor.subscribeEvent(ColorSchemeUpdateEvent.class, new CompletionColorSchemeListener(0, this));
    }

    public boolean showing;

    /**
     * Changes only the popup, not the showing field; showIfPending sets that field itself after
     * showing.
     */
    public void setShowing(boolean show) {
        if (show) {
            show();
        } else {
            dismiss();
        }
    }

    public void hide() {
        showing = false;
        dismiss();
    }

    /**
     * 仅当给定请求仍是最新请求且窗口尚未显示时显示窗口
     */
    public static void showIfPending(CompletionWindow window, long requestTime) {
        // Shows only if no reset came after the input of the request. For example, input at 1000
        // ms and a reset at 1020 ms give lastChangeTime 1020, not below 1000, so nothing is shown.
        if (window.lastChangeTime < window.lastInputTime) {
            if (window.lastRequestTime == requestTime && !window.showing) {
                window.setShowing(true);
                window.showing = true;
            }
        }
    }

    /**
     * Rebuilds the background with an 8 dp radius, a 1 px stroke in the corner colour and the
     * background colour of the editor's current scheme.
     */
    public final void applyColorScheme() {
        EditorColorScheme scheme = editor.getColorScheme();
        var layout = (DefaultCompletionLayout) this.viewHolder;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F,
                layout.completionWindow.editor.getContext().getResources().getDisplayMetrics()));
        drawable.setStroke(1, scheme.getColor(EditorColorScheme.COMPLETION_WND_CORNER));
        drawable.setColor(scheme.getColor(EditorColorScheme.COMPLETION_WND_BACKGROUND));
        layout.rootView.setBackground(drawable);
    }

    /**
     * A finished or absent thread is left alone, but activeThread is always cleared. For a live
     * one, the flag makes content reads throw, and the publisher is cancelled.
     */
    public final void cancelRequest() {
        var thread = activeThread;
        if (thread != null && thread.isAlive()) {
            thread.cancelled = true;
            thread.interrupt();
            thread.results.cancel();
            thread.requestTime = -1L;
        }
        activeThread = null;
    }

    /**
     * Hides first, then cancels, then stamps the time, so a later showIfPending sees a change
     * newer than the old input.
     */
    public final void resetRequest() {
        hide();
        cancelRequest();
        lastChangeTime = System.currentTimeMillis();
    }

    public final void triggerCompletion() {
        if (applyingCompletion) {
            return;
        }
        if (!enabled) {
            return;
        }

        var view = editor;
        // A selection means nothing to complete, so any pending request is dropped.
        if (view.getText().getCursor().isSelected()) {
            resetRequest();
            return;
        }
        var cursorPosition = view.getCursor().left();
        Styles styles = view.getStyles();
        int line = cursorPosition.line;
        int col = cursorPosition.column;
        // Without styles or spans there is no styling to check, and the request is dropped.
        if (styles == null) {
            resetRequest();
            return;
        }
        Spans spans = styles.spans;
        if (spans == null) {
            resetRequest();
            return;
        }
        Spans.Reader iter = spans.read();
        boolean suppressed = false;
        try {
            iter.moveToLine(line);
            // Picks the last span starting at or before the cursor. For spans at columns 0, 4 and
            // 9 with the cursor at 6, the span at 9 stops the loop and index 1, the span at 4, is
            // checked.
            int index = iter.getSpanCount() - 1;
            if (index == -1) {
                suppressed = true;
            } else {
                for (int pos = 0; pos < iter.getSpanCount(); pos++) {
                    if (iter.getSpanAt(pos).column > col) {
                        index = pos - 1;
                        break;
                    }
                }
                // 光标处的 span 带有该样式标志时不触发补全
                if ((iter.getSpanAt(Math.max(0, Math.min(index, iter.getSpanCount() - 1))).style
                        & TextStyle.NO_COMPLETION_BIT) != 0L) {
                    suppressed = true;
                }
                iter.moveToLine(-1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            suppressed = true;
        }
        if (suppressed) {
            resetRequest();
            return;
        }

        // Times here come from nanoTime. Every call within the throttle window resets and restamps
        // it, so during steady input a request starts only after a pause of at least
        // cancelCompletionNs.
        if (System.nanoTime() - lastRequestTime < view.getProps().cancelCompletionNs) {
            resetRequest();
            lastRequestTime = System.nanoTime();
            return;
        }
        // Any older request is cancelled before the stamp that becomes the new request's id.
        cancelRequest();
        lastRequestTime = System.nanoTime();
        // The input that starts a request is what showIfPending weighs against the last reset.
        lastInputTime = System.currentTimeMillis();
        selectedIndex = -1;

        // Perform completion
        Handler mainHandler = view.getHandler();
        // Results are delivered through the editor's main-thread handler, since the search itself
        // runs on the new thread.
        var callback = new ShowResultsCallback(4, this);
        var publisher = new CompletionPublisher(mainHandler, callback, 0);
        resultHandler = publisher;
        // activeThread is set before start, so run's identity check matches this thread.
        activeThread = new CompletionThread(lastRequestTime, publisher);
        pending = true;
        // After 50 ms a delayed task of kind 0 runs on this window while the search goes on.
        view.postDelayedSafely(new DelayedTask(0, this), 50L);
        activeThread.start();
    }

    /**
     * Returns false only for -1; every other index resets the request and returns true, even when
     * no text is inserted.
     */
    public final boolean commitItem(int index) {
        //传入-1反而不应该提交
        if (index == -1) {
            return false;
        }

        // Reads the list view's current adapter, so index must lie within the items it shows.
        var item = ((CompletionAdapter) ((DefaultCompletionLayout) viewHolder).listView.getAdapter()).items.get(index);
        var editor = this.editor;
        Cursor editorCursor = editor.getCursor();
        var completionThread = this.activeThread;
        // Inserts nothing when text is selected or no request is active, since the insert position
        // comes from that request.
        if (!editorCursor.isSelected() && completionThread != null) {
            // The flag stays set across the batch edit, so edit events do not start a new request.
            applyingCompletion = true;
            editor.restartInput();
            editor.getText().beginBatchEdit();
            Content text = editor.getText();
            // Uses the cursor captured when the request began, not the current cursor.
            CharPosition position = completionThread.cursorPosition;
            item.performCompletion(editor, text, position.line, position.column);
            editor.getText().endBatchEdit();
            editor.refreshCursor();
            applyingCompletion = false;
            editor.restartInput();
        }
        // Runs on both paths, so the window closes and the request ends after any commit.
        resetRequest();

        return true;
    }

    /**
     * Runs one completion request off the main thread, and checks its own cancelled flag whenever
     * the content is read.
     */
    public final class CompletionThread extends Thread implements TextReference.Validator {
        public long requestTime;
        public final CharPosition cursorPosition;
        public final Language language;
        public final ContentReference contentRef;
        public final CompletionPublisher results;
        public boolean cancelled;

        public CompletionThread(long requestTime, CompletionPublisher results) {
            this.requestTime = requestTime;
            // The cursor's left end, the language and a content reference are captured here on the
            // calling thread, before start.
            cursorPosition = CompletionWindow.this.editor.getCursor().left();
            var editor = CompletionWindow.this.editor;
            language = editor.getEditorLanguage();
            contentRef = new ContentReference(editor.getText());
            // With this thread as validator, each read through contentRef calls validate.
            contentRef.setValidator(this);
            this.results = results;
            editor.getExtraArguments();
            cancelled = false;
        }

        public CompletionWindow window() {
            return CompletionWindow.this;
        }

        /**
         * Reading the text after the request was cancelled ends the completion.
         */
        @Override
        public void validate() {
            if (cancelled) {
                throw new CompletionCancelledException();
            }
        }

        @Override
        public final void run() {
            // Publishes the list only if data arrived and this thread is still current and not
            // cancelled; an empty result posts a task that hides the window.
            var res = results;
            try {
                language.requireAutoComplete(contentRef, cursorPosition, res, CompletionWindow.this.editor.getExtraArguments());
                var size = res.hasData() ? 1 : 0;
                var window = CompletionWindow.this;
                if (size > 0) {
                    if (window.activeThread == Thread.currentThread() && !cancelled) {
                        res.updateList(true);
                    }
                } else {
                    window.editor.postSafely(new HideWindowTask(1, window));
                }
                // Posted on each run that finishes without an exception, with or without data.
                window.editor.postSafely(new HideProgressCallback(1, this));
            } catch (Exception e) {
                // Cancellation ends the request quietly; other failures are only printed, and
                // nothing more is posted.
                if (!(e instanceof CompletionCancelledException)) {
                    e.printStackTrace();
                }
            }
        }
    }
}
