/*
 * Checks that ShortcutHelper.addShortcut pins a shortcut through the platform ShortcutManager,
 * which Robolectric shadows, with the given id and label, and shows a toast with the placement
 * instructions.
 */
package app.launcher

import android.content.Intent
import android.content.pm.ShortcutManager
import org.robolectric.RuntimeEnvironment
import com.github.milerex.tts_server_android.App
import com.github.milerex.tts_server_android.MainActivity
import com.github.milerex.tts_server_android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ShortcutHelperTest {
    @Test
    fun shortcutRequestReachesTheLauncher() {
        val app = RuntimeEnvironment.getApplication() as App
        val intent = Intent(app, MainActivity::class.java)

        ShortcutHelper.addShortcut(app, "Forwarder", "forwarder", android.R.drawable.sym_def_app_icon, intent)

        // single() fails unless exactly one shortcut was pinned.
        val pinned = app.getSystemService(ShortcutManager::class.java)!!.pinnedShortcuts.single()
        assertEquals("forwarder", pinned.id)
        assertEquals("Forwarder", pinned.shortLabel)
        // The intent passed in has no action, so ACTION_VIEW shows that addShortcut sets it.
        assertEquals(Intent.ACTION_VIEW, pinned.intent!!.action)
        assertEquals(app.getString(R.string.placement_dialog_instructions), ShadowToast.getTextOfLatestToast())
    }
}
