/*
 * Runs small JavaScript speech-rule scripts through CalriTiaEngine and its TagNameResolver and
 * checks the values that come back into Kotlin. The first script splits on sentence punctuation,
 * alternates narration and dialogue around double quotes, and names a tag from its data. The
 * second script has no getTagName, so the resolver must use the name given in the RuleBook's tag
 * map. eval is run before splitText and handleText are called.
 */
package calritia

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import page.TagInfo
import rule.RuleBook

/** A speech-rule script splits text, tags its parts and names its tags. */
@RunWith(RobolectricTestRunner::class)
class CalriTiaEngineTest {
    private val context = RuntimeEnvironment.getApplication()

    private val script = """
        var CalriTiaJS = {
            handleText: function (text, tags) {
                var parts = text.split('"'), out = [];
                for (var i = 0; i < parts.length; i++) {
                    if (parts[i].trim() == '') continue;
                    var tag = i % 2 == 1 ? 'dialogue' : 'narration';
                    var voices = tags[tag] ? tags[tag]['role'] : null;
                    out.push({ text: parts[i].trim(), tag: tag, id: voices ? voices[0].id : '0' });
                }
                return out;
            },
            splitText: function (text) {
                return text.split(/[.!?]\s*/).filter(function (s) { return s.length > 0; });
            },
            getTagName: function (tag, data) { return tag + ': ' + data['role']; }
        };
    """

    @Test
    fun scriptSplitsAndTagsText() {
        val book = RuleBook(script, mapOf("dialogue" to "Dialogue"))
        val engine = CalriTiaEngine(context, book)
        // Evaluates the script, so CalriTiaJS is defined before any of its functions are called.
        engine.eval()

        // "One. Two!" splits into "One", "Two" and an empty tail, which the script's filter drops.
        assertEquals(listOf("One", "Two"), engine.splitText("One. Two!").map { it.toString() })
        val configs = arrayListOf(TagInfo("dialogue", 3, mapOf("role" to "Alice")))
        // Splitting on quotes gives "He said ", "Hello" and "". Index 0 is narration with no
        // config, so its id is '0', which becomes 0. Index 1 is dialogue and takes id 3 from the
        // config. The empty tail is skipped.
        assertEquals(
            listOf(
                CalriTiaEngine.TextWithTag("He said", "narration", 0),
                CalriTiaEngine.TextWithTag("Hello", "dialogue", 3),
            ),
            engine.handleText("He said \"Hello\"", configs),
        )
        // getTagName joins the tag and its role, so "dialogue" with role Alice gives "dialogue:
        // Alice".
        assertEquals("dialogue: Alice", CalriTiaEngine.TagNameResolver.resolveTagName(context, book, configs[0]))
    }

    @Test
    fun scriptWithoutGetTagNameFallsBackToTheBooksTag() {
        val book = RuleBook("var CalriTiaJS = { splitText: function (t) { return [t]; } };", mapOf("dialogue" to "Dialogue"))
        // The script defines only splitText, so the resolver falls back to the book's entry for
        // "dialogue", which is "Dialogue".
        assertEquals("Dialogue", CalriTiaEngine.TagNameResolver.resolveTagName(context, book, TagInfo("dialogue", 1)))
    }
}
