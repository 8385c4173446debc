// Stand-in for androidx.activity.ComponentActivity (an AAR whose lifecycle classes clash with the
// desktop lifecycle jars that Compose brings): a plain Activity that holds the composable content
// that androidx.activity.compose.setContent gives it, for the host to draw.
package androidx.activity

import android.app.Activity
import androidx.compose.runtime.Composable

open class ComponentActivity : Activity() {
    /** What setContent set, wrapped in the Android composition locals; drawn by the host. */
    var composeContent: (@Composable () -> Unit)? = null
}
