/*
 * Attaches the emoji helper to a plain EditText and marks a surrogate-pair emoji with an emoji
 * span. It then deletes through an EmojiInputConnection that wraps a base connection, and checks
 * that the span's whole range goes.
 */
package app.emoji

import android.app.Activity
import android.text.Selection
import android.text.Spanned
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.emoji2.text.TestEmojiSpans
import app.emoji.widget.EmojiEditTextHelper
import app.emoji.widget.EmojiInputConnection
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmojiEditTextTest {
    @Test
    fun deletingAnEmojiRemovesItWhole() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val editText = EditText(activity)
        EmojiEditTextHelper(editText)
        // Chars 1 and 2 are the two UTF-16 halves of one emoji, so the span covers 1 to 3.
        editText.setText("a\uD83D\uDE00b")
        val text = editText.editableText
        text.setSpan(TestEmojiSpans.span(), 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // An IME deleting the one char before the caret after the emoji takes both of its chars.
        Selection.setSelection(text, 3)
        val connection = EmojiInputConnection(editText, BaseInputConnection(editText, true), EditorInfo())
        connection.deleteSurroundingText(1, 0)
        assertEquals("ab", editText.text.toString())
    }
}
