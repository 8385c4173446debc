/*
 * Registers each custom parser as a Gson type adapter and reads the shipped JavaScript language
 * configuration from the source tree. It then checks that brackets, auto-closing pairs, comments
 * and on-enter rules each parse into the expected model.
 */
package app.compose.internal

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.io.File

/** The shipped JavaScript language configuration, read with the app's parsers. */
class LanguageConfigurationParsersTest {
    private val gson = GsonBuilder()
        .registerTypeAdapter(TokenPair::class.java, TokenPairParser())
        .registerTypeAdapter(BracketPair::class.java, AutoClosingPairParser())
        .registerTypeAdapter(BracketPairWithExclusions::class.java, ScopedPairParser())
        .registerTypeAdapter(CoroutineLauncher::class.java, CommentRuleParser())
        .registerTypeAdapter(OnEnterRule::class.java, OnEnterRuleParser())
        .create()
    /**
     * Read by a relative path, so the test needs the module directory as its working directory.
     */
    private val config = JsonParser.parseString(
        File("src/main/assets/textmate/javascript/language-configuration.json").readText()
    ).asJsonObject

    @Test
    fun pairsCommentsAndOnEnterRulesKeepWhatTheyParse() {
        val brackets = config["brackets"].asJsonArray.map { gson.fromJson(it, TokenPair::class.java) }
        assertEquals(TokenPair("{", "}"), brackets[0])

        // Parsed with the scoped-pair adapter, so notInScopes is kept; the double-quote pair
        // excludes the string scope.
        val pairs = config["autoClosingPairs"].asJsonArray.map { gson.fromJson(it, BracketPairWithExclusions::class.java) }
        val quote = pairs.single { it.start == "\"" }
        assertEquals(listOf("string"), quote.notInScopes)
        // The same array entry can also go through the plain pair adapter; index 2 holds the
        // parenthesis pair.
        assertEquals(BracketPair("(", ")"), gson.fromJson(config["autoClosingPairs"].asJsonArray[2], BracketPair::class.java))

        val comments = gson.fromJson(config["comments"], CoroutineLauncher::class.java)
        assertEquals("//", comments.lineComment)
        assertEquals(TokenPair("/*", "*/"), comments.blockComment)

        val rules = config["onEnterRules"].asJsonArray.map { gson.fromJson(it, OnEnterRule::class.java) }
        assertEquals(IndentAction.IndentOutdent, rules[0].indentAction)
        assertEquals(" * ", rules[0].appendText)
        // afterText is a compiled pattern, and its source is compared because
        // java.util.regex.Pattern has no value equality.
        assertEquals("^\\s*\\*/$", rules[0].afterText.pattern())
        assertNull(rules[1].afterText)
        // previousLineText belongs to the rule, not to its action.
        assertEquals(true, rules[2].previousLineText.matcher(" * text").lookingAt())
    }
}
