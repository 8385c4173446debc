/*
 * Watches an EditText, and on each insertion has EmojiCompat add emoji spans to just the inserted
 * range once its data has loaded. While loading is still pending or has not started, one
 * RefreshTask is created lazily and registered as EmojiCompat's init callback. When loading
 * finishes, that task processes the whole editable text once and restores the selection. If
 * loading has failed, neither branch runs and nothing is added.
 */
package app.emoji.widget;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

/**
 * Adds emoji spans to the text typed into the EditText once EmojiCompat has loaded; before that,
 * one callback processes the whole text when loading ends.
 */
public final class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;
    public RefreshTask initCallback;

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Skipped in the layout editor's preview, and before EmojiCompat has been configured, when
        // EmojiCompat.get cannot be used.
        if (editText.isInEditMode() || !EmojiCompat.isConfigured()) {
            return;
        }
        // Only insertions into spannable text are processed.
        if (before <= count && text instanceof Spannable) {
            // Typing one character gives before 0 and count 1, so it passes. Deleting one gives
            // before 1 and count 0, so it is skipped. A replacement of equal length also passes.
            int loadState = EmojiCompat.get().getLoadState();
            if (loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
                // Only start to start + count is scanned; for example, start 5 and count 2
                // processes offsets 5 to 7.
                EmojiCompat.get().process(text, start, start + count);
            } else if (loadState == EmojiCompat.LOAD_STATE_LOADING
                    || loadState == EmojiCompat.LOAD_STATE_DEFAULT) {
                // Created once and then reused for every later edit made while loading is pending.
                if (initCallback == null) {
                    initCallback = new RefreshTask(editText);
                }
                EmojiCompat.get().registerInitCallback(initCallback);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    public static final class RefreshTask extends EmojiCompat.InitCallback {
        public final EditText editText;

        public RefreshTask(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void onInitialized() {
            // The whole text is processed in place; the selection is kept.
            Editable text = editText.getEditableText();
            // Skipped when the view has no editable text or has left the window by the time
            // loading ends.
            if (text != null && editText.isAttachedToWindow()) {
                int selectionStart = Selection.getSelectionStart(text);
                int selectionEnd = Selection.getSelectionEnd(text);
                EmojiCompat.get().process(text);
                // Negative offsets mean the text had no selection, so none is set.
                if (selectionStart >= 0 && selectionEnd >= 0) {
                    Selection.setSelection(text, selectionStart, selectionEnd);
                }
            }
        }
    }
}
