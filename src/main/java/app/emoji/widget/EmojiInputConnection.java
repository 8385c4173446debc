/*
 * Makes input-method deletions remove whole emoji. EmojiInputConnection wraps a real
 * InputConnection and routes deleteSurroundingText and its code-point variant through
 * SurroundingDeleter.deleteEmojiAware, falling back to the wrapped connection when that returns
 * false. The deleter works only on a collapsed cursor: it widens the requested range around the
 * cursor and looks for EmojiSpan objects inside it. It then stretches the range to cover each such
 * span entirely and deletes it in one batch edit. The constructor also lets EmojiCompat fill in
 * the editor attributes when EmojiCompat is configured.
 */
package app.emoji.widget;

import android.text.Editable;
import android.text.Selection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import androidx.emoji2.text.EmojiSpan;

public final class EmojiInputConnection extends InputConnectionWrapper {
    public final TextView editText;
    public final SurroundingDeleter  deleter;

    public EmojiInputConnection(EditText editText, InputConnection inputConnection, EditorInfo outEditorAttrs) {
        // The wrapped connection is passed as non-mutable, so the wrapper's target stays fixed for
        // its whole life.
        super(inputConnection, false);
        this.deleter =  new SurroundingDeleter();
        this.editText = editText;
        // EmojiCompat.get() is reached only after EmojiCompat has been configured; otherwise the
        // editor attributes stay as the caller set them.
        if (EmojiCompat.isConfigured()) {
            EmojiCompat.get().updateEditorInfo(outEditorAttrs);
        }
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // A false result (no editable text, a selection, no emoji in range, or a broken surrogate
        // pair) hands the request unchanged to the wrapped connection.
        if (SurroundingDeleter.deleteEmojiAware(this, this.editText.getEditableText(),
                beforeLength, afterLength, false)) {
            return true;
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        // Same path with lengths counted in code points, so a surrogate pair counts as one.
        if (SurroundingDeleter.deleteEmojiAware(this, this.editText.getEditableText(),
                beforeLength, afterLength, true)) {
            return true;
        }
        return super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }

    public static final class SurroundingDeleter {
        /**
         * Returns true only when it deleted text itself; every false return leaves the editable
         * untouched, so the caller can fall back to the default deletion.
         */
        public static boolean deleteEmojiAware(InputConnection inputConnection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
            if (editable != null) {
                if (inputConnection == null) {
                    return false;
                }
                // Negative lengths are declined outright.
                if (beforeLength >= 0) {
                    if (afterLength >= 0) {
                        int start = Selection.getSelectionStart(editable);
                        int end = Selection.getSelectionEnd(editable);
                        // Without a selection on the editable there is no cursor to delete around.
                        if (start != -1 && end != -1) {
                            // A non-empty selection is left to the wrapped connection.
                            if (start != end) {
                                return false;
                            }
                            int spanStart;
                            int spanEnd;
                            if (inCodePoints) {
                                // walk back over beforeLength code points; -1 on a broken surrogate pair
                                int remaining = Math.max(beforeLength, 0);
                                int textLength = editable.length();
                                backward:
                                {
                                    // The walk runs only when the cursor lies within the text;
                                    // otherwise start becomes -1 and the method declines. Example:
                                    // "a" followed by one emoji stored as a high surrogate at
                                    // index 1 and a low one at index 2, cursor 3, beforeLength 1:
                                    // index 2 is low, so a high is awaited; index 1 is high, so
                                    // one code point is consumed and start ends at 1.
                                    if (start >= 0 && textLength >= start && remaining >= 0) {
                                        invalid:
                                        while (true) {
                                            // Reset for each code point; it is true while a low
                                            // surrogate has been passed and its high half is still
                                            // expected.
                                            boolean waitingHighSurrogate = false;
                                            while (true) {
                                                if (remaining == 0) {
                                                    break backward;
                                                }
                                                // Running off the front clamps start to 0 when the
                                                // last char was whole, so asking for more code
                                                // points than exist reaches back to the text start.
                                                // Ending halfway through a pair is invalid.
                                                if (--start < 0) {
                                                    if (waitingHighSurrogate) {
                                                        break invalid;
                                                    }
                                                    start = 0;
                                                    break backward;
                                                }
                                                char c = editable.charAt(start);
                                                if (waitingHighSurrogate) {
                                                    if (!Character.isHighSurrogate(c)) {
                                                        break invalid;
                                                    }
                                                    --remaining;
                                                    break;
                                                }
                                                if (!Character.isSurrogate(c)) {
                                                    --remaining;
                                                    continue;
                                                }
                                                // A high surrogate met first, with no low one after
                                                // it, is a lone surrogate and invalidates the walk.
                                                if (Character.isHighSurrogate(c)) {
                                                    break invalid;
                                                }
                                                waitingHighSurrogate = true;
                                            }
                                        }
                                    }
                                    // Reached only by breaking out of the invalid block.
                                    start = -1;
                                }

                                // walk forward over afterLength code points; -1 on a broken surrogate pair
                                remaining = Math.max(afterLength, 0);
                                textLength = editable.length();
                                forward:
                                {
                                    // Mirrors the backward walk: a high surrogate must be followed
                                    // by a low one. Reaching the text end stops the walk with end
                                    // at the length, unless a pair is left open.
                                    if (end >= 0 && textLength >= end && remaining >= 0) {
                                        invalid:
                                        while (true) {
                                            boolean expectLowSurrogate = false;
                                            while (true) {
                                                if (remaining == 0) {
                                                    break forward;
                                                }
                                                if (end >= textLength) {
                                                    if (expectLowSurrogate) {
                                                        break invalid;
                                                    }
                                                    break forward;
                                                }
                                                char c = editable.charAt(end);
                                                if (expectLowSurrogate) {
                                                    if (!Character.isLowSurrogate(c)) {
                                                        break invalid;
                                                    }
                                                    --remaining;
                                                    ++end;
                                                    break;
                                                }
                                                if (!Character.isSurrogate(c)) {
                                                    --remaining;
                                                    ++end;
                                                    continue;
                                                }
                                                // A low surrogate without a preceding high one is a
                                                // lone surrogate.
                                                if (Character.isLowSurrogate(c)) {
                                                    break invalid;
                                                }
                                                // The high half is stepped over now; the code point
                                                // is counted when its low half follows.
                                                ++end;
                                                expectLowSurrogate = true;
                                            }
                                        }
                                    }
                                    end = -1;
                                }

                                // A broken pair on either side declines the delete.
                                if (start == -1 || end == -1) {
                                    return false;
                                }
                            } else {
                                // Char-count mode only clamps the range to the text bounds,
                                // without checking surrogates. Example: cursor 5, beforeLength 8,
                                // afterLength 2 in a 6-char text gives start 0 and end 6.
                                start = Math.max(start - beforeLength, 0);
                                end = Math.min(end + afterLength, editable.length());
                            }
                            // Spans that overlap the range are returned, so an emoji only partly
                            // inside it still counts; with none, the wrapped connection handles
                            // the request.
                            EmojiSpan[] spans = editable.getSpans(start, end, EmojiSpan.class);
                            if (spans == null || spans.length <= 0) {
                                return false;
                            }

                            // Each span's full extent is merged in, so no part of an emoji is left
                            // behind. Example: range 4..5 overlapping a span at 3..5 becomes 3..5.
                            for (EmojiSpan span : spans) {
                                spanStart = editable.getSpanStart(span);
                                spanEnd = editable.getSpanEnd(span);
                                start = Math.min(spanStart, start);
                                end = Math.max(spanEnd, end);
                            }

                            // Clamped again because each span's bounds are taken as stored.
                            start = Math.max(start, 0);
                            end = Math.min(end, editable.length());
                            // The delete sits between beginBatchEdit and endBatchEdit on the
                            // connection.
                            inputConnection.beginBatchEdit();
                            editable.delete(start, end);
                            inputConnection.endBatchEdit();
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
            }
            return false;
        }
    }
}
