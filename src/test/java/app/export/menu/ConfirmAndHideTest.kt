/*
 * Checks that invoking ConfirmAndHide runs its action once and sets the visibility state to false.
 */
package app.export.menu

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class ConfirmAndHideTest {
    @Test
    fun confirmingRunsTheActionAndHides() {
        val visible = mutableStateOf(true)
        var runs = 0
        ConfirmAndHide(visible) { runs++ }.invoke()
        assertEquals(1, runs)
        assertFalse(visible.value)
    }
}
