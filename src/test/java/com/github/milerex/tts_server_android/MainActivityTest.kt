/*
 * Starts MainActivity fully through Robolectric and renders its Compose content once to an image
 * file. It then checks the start screen's labels, and that clicking the default-UI entry shows a
 * screen containing PINK.
 */
package com.github.milerex.tts_server_android

import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The start: MainActivity under Robolectric; its screen is also written to target/screen.png. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startShowsMainScreenAndSwitchesRoutes() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val content = activity.composeContent!!

        // An offscreen scene of 540 by 1000 is drawn on this thread; its image is encoded and
        // written out as bytes.
        val scene = ImageComposeScene(540, 1000) { content() }
        File("target/screen.png").writeBytes(scene.render().encodeToData()!!.bytes)
        // Closing releases the scene's composition before the test composes the same content
        // again.
        scene.close()

        runComposeUiTest {
            setContent { content() }
            onNodeWithText(activity.getString(R.string.launch)).assertExists()
            onNodeWithText(activity.getString(R.string.app_copyright)).assertExists()
            onNodeWithText(activity.getString(R.string.ui_default)).performClick()
            // The literal is checked as on-screen text, not through a string resource.
            onNodeWithText("PINK").assertExists()
        }
    }
}
