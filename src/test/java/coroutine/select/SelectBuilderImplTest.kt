/*
 * Checks that SelectBuilderImpl accepts clauses through trySelect, more than once, until
 * invoke(null) is called; after that, trySelect returns false.
 */
package coroutine.select

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SelectBuilderImplTest {
    @Test
    fun clausesAreChosenUntilTheSelectIsCancelled() {
        val select = SelectBuilderImpl<String>()
        assertTrue(select.trySelect("onReceive", null))
        assertTrue(select.trySelect("onTimeout", null))

        select.invoke(null)
        assertFalse(select.trySelect("onSend", null))
    }
}
