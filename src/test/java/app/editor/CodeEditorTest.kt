/*
 * Sets up a JavaScript editor on a real activity before each test, with a fixed theme and three
 * completion keywords. The tests drive it through its input connection, its event bus and a
 * compose symbol bar. Each test must wait with settle until the editor is ready before inserting
 * text. The tests then check completion, the long-press copy window, theme switching, scheme
 * redraws and symbol insertion.
 */
package app.editor

import android.app.Activity
import android.os.Looper
import android.view.inputmethod.EditorInfo
import app.render.displaylist.CodeEditorView
import app.ui.screens2.javaScript
import io.github.rosemoe.sora.lang.completion.CompletionItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.EditorTheme
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import app.codeeditor.sync.LazyRowBuilder
import io.github.rosemoe.sora.widget.schemes.EditorColorScheme
import io.github.rosemoe.sora.event.ColorSchemeUpdateEvent
import org.robolectric.RuntimeEnvironment
import theme.languages.ThemeManager
import java.time.Duration
import android.view.MotionEvent
import io.github.rosemoe.sora.event.InterceptTarget
import io.github.rosemoe.sora.event.LongPressEvent
import io.github.rosemoe.sora.event.SelectionChangeEvent
import io.github.rosemoe.sora.widget.component.EditorTextActionWindow

/** An editor holding JavaScript, typed into through its input connection as an IME does. */
@RunWith(RobolectricTestRunner::class)
class CodeEditorTest {
    private lateinit var activity: Activity
    private lateinit var editor: CodeEditorView

    @Before
    fun openJavaScript() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val language = javaScript(activity)
        editor = CodeEditorView(activity)
        activity.setContentView(editor)
        ThemeManager(activity, editor).applyTheme(EditorTheme.QUIET_LIGHT)
        editor.setEditorLanguage(language.apply {
            // Only these keywords feed completion here: the prefix con matches two of them and cl
            // matches one.
            setCompleterKeywords(arrayOf("const", "continue", "class"))
        })
    }

    /**
     * Advances the paused main looper in 100 ms steps and sleeps between steps so background
     * threads can progress. It gives up silently after 100 rounds and leaves the next assertion to
     * fail.
     */
    private fun settle(until: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (until()) return
            Thread.sleep(20)
        }
    }

    /**
     * Ready for input: styled, editable and with its lines measured. sora's line layout measures
     * on a two-thread pool and only reports itself busy once that task runs; while the task still
     * waits (other editors' layouts hold the pool) the editor says it is editable, yet an insert
     * fails in LineBreakLayout.afterInsert, which has no line widths yet (its layout width is the
     * placeholder Int.MAX_VALUE / 10 until then).
     */
    private fun ready() = editor.styles != null && editor.isEditable && editor.layout.layoutWidth != Int.MAX_VALUE / 10

    private fun type(text: String) {
        // Commits the text with the cursor placed after it, as an IME commit does, so the editor
        // reacts as it does to typing.
        editor.onCreateInputConnection(EditorInfo()).commitText(text, 1)
    }

    @Test
    fun typingShowsCompletionAndCommittingInsertsTheItem() {
        editor.setText("let a = 1;\n")
        settle { ready() }
        // Caret at the start of the second, empty row after the trailing newline.
        editor.setSelection(1, 0)
        type("con")
        val window = editor.completionWindow
        settle { window.showing && window.adapter.count > 0 }
        val labels = (0 until window.adapter.count).map { (window.adapter.getItem(it) as CompletionItem).label.toString() }
        // const and continue start with con and class does not, so exactly two labels appear.
        assertEquals(setOf("const", "continue"), labels.toSet())
        // The index is looked up because the order of the adapter's items is not asserted.
        window.commitItem(labels.indexOf("const"))
        assertEquals("let a = 1;\nconst", editor.text.toString())
        assertTrue(!window.showing)

        // A second request after the reset, once the user has paused, shows again.
        Thread.sleep(200)
        // The leading space ends the previous word, so only cl is the prefix and class is the
        // single match.
        type(" cl")
        val first = { (window.adapter.getItem(0) as CompletionItem).label.toString() }
        settle { window.showing && window.adapter.count == 1 && first() == "class" }
        assertTrue(window.showing)
        assertEquals("class", first())
    }

    @Test
    fun aLongPressInsideAFoundWordShowsTheCopyWindowInsteadOfSelecting() {
        editor.setText("let a = 1;\n")
        settle { ready() }
        // Marks the a as a search result so the long press falls inside a found word.
        editor.setSelectionRegion(0, 4, 0, 5, SelectionChangeEvent.CAUSE_SEARCH)
        val actions = editor.getComponent(EditorTextActionWindow::class.java)
        assertTrue(!actions.isShowing)
        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0)
        // A long press at the found word's start, built from a bare down event at the origin.
        val press = LongPressEvent(editor, editor.text.indexer.getCharPosition(0, 4), down)
        editor.dispatchEvent(press)
        assertTrue(actions.isShowing)
        // TARGET_EDITOR is set among the event's intercept targets, which marks the press as taken
        // from the editor's own handling.
        assertEquals(InterceptTarget.TARGET_EDITOR, press.interceptTargets and InterceptTarget.TARGET_EDITOR)
    }

    @Test
    fun aThemeByNameAndAutoApplyTheirColours() {
        // Uses the application context, whose configuration setQualifiers changes below.
        val themes = ThemeManager(RuntimeEnvironment.getApplication(), editor)
        themes.applyTheme(EditorTheme.DARCULA)
        assertEquals(0xFF2B2B2B.toInt(), editor.colorScheme.getColor(EditorColorScheme.WHOLE_BACKGROUND))
        RuntimeEnvironment.setQualifiers("+notnight")
        // AUTO follows the night qualifier: not-night takes the light background, and night takes
        // the same dark one DARCULA uses.
        themes.applyTheme(EditorTheme.AUTO)
        assertEquals(0xFFF5F5F5.toInt(), editor.colorScheme.getColor(EditorColorScheme.WHOLE_BACKGROUND))
        RuntimeEnvironment.setQualifiers("+night")
        themes.applyTheme(EditorTheme.AUTO)
        assertEquals(0xFF2B2B2B.toInt(), editor.colorScheme.getColor(EditorColorScheme.WHOLE_BACKGROUND))
    }

    @Test
    fun aColourSetOnTheEditorsSchemeRedrawsIt() {
        val fresh = CodeEditorView(activity)
        val scheme = fresh.colorScheme
        // Saved so the finally block can put the colour back even when an assertion fails.
        val white = scheme.getColor(EditorColorScheme.WHOLE_BACKGROUND)
        assertEquals(-1, white)
        var updates = 0
        fresh.subscribeEvent(ColorSchemeUpdateEvent::class.java) { _, _ -> updates++ }
        // Clears the shadow's flag so the check after setColor sees only the invalidation that the
        // change causes.
        shadowOf(fresh).clearWasInvalidated()
        try {
            scheme.setColor(EditorColorScheme.WHOLE_BACKGROUND, 0xFF102030.toInt())
            // One setColor yields exactly one ColorSchemeUpdateEvent.
            assertEquals(1, updates)
            assertTrue(shadowOf(fresh).wasInvalidated())
            assertEquals(0xFF102030.toInt(), fresh.colorScheme.getColor(EditorColorScheme.WHOLE_BACKGROUND))
        } finally {
            scheme.setColor(EditorColorScheme.WHOLE_BACKGROUND, white)
        }
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun aSymbolFromTheBarLandsAtTheCaret() {
        editor.setText("f;")
        settle { ready() }
        // Caret between f and the semicolon.
        editor.setSelection(0, 1)
        val state = mutableStateOf<CodeEditorView?>(editor)
        val symbols = linkedMapOf("()" to "()", "Tab" to "\t")
        runComposeUiTest {
            // LazyRowBuilder turns each label-to-text pair into a button that inserts its text
            // into the editor held by state.
            setContent { LazyRow(content = LazyRowBuilder(symbols, state)) }
            onNodeWithText("()").performClick()
        }
        assertEquals("f();", editor.text.toString())
        // Inserting two characters at column 1 would put the caret at 3; it lands at 2, between
        // the parentheses.
        assertEquals(2, editor.cursor.leftColumn)
    }
}
