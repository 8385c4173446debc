/*
 * Input filter that runs EmojiCompat over text entering a TextView, so emoji get spans as they are
 * typed or pasted. While EmojiCompat is loading or not yet started, text passes through and a
 * single FilterRefreshTask is registered as the init callback. Once initialization finishes, that
 * task reprocesses the view's whole text. It does so only if the view and filter are still alive,
 * the filter is still installed and the view is attached.
 */
package app.emoji.widget;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

public final class EmojiInputFilter implements InputFilter {
    public final TextView textView;
    public FilterRefreshTask initCallback;

    public EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned spanned,
            int dstart, int dend) {
        // Layout-editor previews get the text unchanged, before EmojiCompat is touched.
        if (textView.isInEditMode()) {
            return source;
        }
        int loadState = EmojiCompat.get().getLoadState();
        if (loadState != EmojiCompat.LOAD_STATE_LOADING) {
            if (loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
                // The one case skipped is the view's own text being inserted whole into an empty
                // destination at 0..0.
                if (dend != 0 || dstart != 0 ||
                        spanned.length() != 0 || source != textView.getText()) {
                    if (source != null) {
                        // Only the slice from start to end is the inserted text; it is processed
                        // alone, so the returned value replaces exactly that slice.
                        if (start != 0 || end != source.length()) {
                            source = source.subSequence(start, end);
                        }
                        return EmojiCompat.get().process(source, 0, source.length());
                    }
                    return source;
                }
                return source;
            }
            // From here only LOAD_STATE_DEFAULT reaches the callback registration;
            // LOAD_STATE_LOADING reaches it by skipping this block.
            if (loadState != EmojiCompat.LOAD_STATE_DEFAULT) {
                // other load states leave the text unchanged
                return source;
            }
        }
        EmojiCompat emojiCompat = EmojiCompat.get();
        // Created once and reused, so every call made while loading registers the same callback
        // object.
        if (initCallback == null) {
            initCallback = new FilterRefreshTask(this.textView, this);
        }
        emojiCompat.registerInitCallback(initCallback);
        return source;
    }

    public static final class FilterRefreshTask extends EmojiCompat.InitCallback {
        /**
         * Weak references stop the callback, held by EmojiCompat, from keeping the view or filter
         * alive.
         */
        public final WeakReference viewRef;
        public final WeakReference filterRef;

        public FilterRefreshTask(TextView textView, EmojiInputFilter filter) {
            this.viewRef = new WeakReference<>(textView);
            this.filterRef = new WeakReference<>(filter);
        }

        @Override
        public final void onInitialized() {
            TextView textView = (TextView) viewRef.get();
            InputFilter inputFilter = (InputFilter) filterRef.get();
            if (inputFilter != null && textView != null) {
                InputFilter[] filters = textView.getFilters();
                if (filters != null) {

                    for (int index = 0; index < filters.length; index++) {

                        // Identity match: the refresh runs only while this exact filter is still
                        // among the view's filters, and it stops after the first hit.
                        if (filters[index] == inputFilter) {
                            if (textView.isAttachedToWindow()) {
                                CharSequence text = textView.getText();
                                EmojiCompat emojiCompat = EmojiCompat.get();
                                int length;
                                if (text == null) {
                                    length = 0;
                                } else {
                                    length = text.length();
                                }
                                // A null text is processed with length 0.
                                CharSequence processed = emojiCompat.process(text, 0, length);
                                // Identity check: the text is replaced only when process returned
                                // a different object.
                                if (text != processed) {
                                    // Selection bounds are read from the processed text before
                                    // setText and then reapplied to it. A bound of -1 means none;
                                    // when only one bound is present, a collapsed cursor is set
                                    // there.
                                    int selectionStart = Selection.getSelectionStart(processed);
                                    int selectionEnd = Selection.getSelectionEnd(processed);
                                    textView.setText(processed);
                                    if (processed instanceof Spannable) {
                                        Spannable spannable = (Spannable) processed;
                                        if (selectionStart >= 0 && selectionEnd >= 0) {
                                            Selection.setSelection(spannable, selectionStart, selectionEnd);
                                        } else if (selectionStart >= 0) {
                                            Selection.setSelection(spannable, selectionStart);
                                        } else if (selectionEnd >= 0) {
                                            Selection.setSelection(spannable, selectionEnd);
                                        }
                                    }
                                }
                            }
                            return;
                        }
                    }
                }
            }
        }
    }

}
