/*
 * Stores two rules in an in-memory Room database, reads them back, maps each to a ReplaceRule and
 * applies it to sample text.
 */
package app.debugpanel

import androidx.room.Room
import app.model.ReplaceRule
import com.github.milerex.tts_server_android.data.AppDatabase
import data.grouped.Rule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The replace rules the database holds, applied to text: regex and literal as written. */
@RunWith(RobolectricTestRunner::class)
class RuleApplierTest {
    @Test
    fun regexAndLiteralRulesReplaceAsWritten() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        db.getSystemTtsDao().inject(
            Rule(name = "weight", isRegex = true, pattern = "(\\d+)kg", replacement = "$1 kilograms", priority = 1),
            Rule(name = "dot", isRegex = false, pattern = "a.b", replacement = "A-B", priority = 2),
        )
        val rules = db.getSystemTtsDao().rules.map { it as Rule }.map { ReplaceRule(it.isRegex, it.pattern, it.replacement) }

        // $1 is the regex group, and every match of digits followed by kg is replaced, not just
        // the first.
        assertEquals("5 kilograms and 10 kilograms", RuleApplier.applyRule(rules[0], "5kg and 10kg"))
        // As a literal, the dot matches only itself, so axb is left untouched.
        assertEquals("A-B axb", RuleApplier.applyRule(rules[1], "a.b axb"))
        db.close()
    }
}
