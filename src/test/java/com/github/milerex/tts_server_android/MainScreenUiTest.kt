/*
 * Shared entry point for Compose tests of the main screen. It sets the activity up, draws the
 * activity's content once on the calling thread, then hands the running ComposeUiTest and the
 * activity to the caller's block.
 */
package com.github.milerex.tts_server_android

import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.runComposeUiTest
import org.robolectric.Robolectric

/** Starts MainActivity and runs [block] as a Compose UI test on the content that it sets. */
@OptIn(ExperimentalTestApi::class)
fun runMainScreenUiTest(block: ComposeUiTest.(MainActivity) -> Unit) {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val content = activity.composeContent!!
    // The first drawing sets the system bars, which only the main thread may do.
    ImageComposeScene(540, 1000) { content() }.apply { render(); close() }
    runComposeUiTest {
        setContent { content() }
        block(activity)
    }
}
