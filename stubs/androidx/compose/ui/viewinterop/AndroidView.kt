// Stand-in for androidx.compose.ui.viewinterop.AndroidView (compose-ui for Android), which the
// desktop jars lack (the accompanist WebView stand-in shows its WebView through it too). The
// desktop Compose host cannot draw an Android view, so the view is kept in the host view
// (LocalView) at the place and size that the composable is laid out to, and an empty box is drawn
// in its place. The desktop host may compose on a thread of its own; the view is made and touched
// on the main thread, as on Android.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

val NoOpUpdate: View.() -> Unit = {}

private fun onMainThread(block: () -> Unit) {
    val main = Looper.getMainLooper()
    if (main.isCurrentThread) block() else Handler(main).post(block)
}

@Composable
fun <T : View> AndroidView(
    factory: (Context) -> T,
    modifier: Modifier = Modifier,
    update: (T) -> Unit = NoOpUpdate,
) {
    val context = LocalContext.current
    val host = LocalView.current as? ViewGroup
    val view = remember { mutableStateOf<T?>(null) }
    val placement = remember { mutableStateOf<FrameLayout.LayoutParams?>(null) }
    DisposableEffect(context, host) {
        onMainThread { view.value = factory(context).also { host?.addView(it) } }
        onDispose { onMainThread { view.value?.let { host?.removeView(it) } } }
    }
    val current = view.value
    val params = placement.value
    // update runs here after each recomposition of this call, but state it reads does not rerun
    // it; Android's AndroidView observes those reads and reruns update when they change.
    SideEffect {
        if (current != null) onMainThread {
            params?.let { current.layoutParams = it }
            update(current)
        }
    }
    Box(modifier.onGloballyPositioned { coordinates ->
        val position = coordinates.positionInRoot()
        placement.value = FrameLayout.LayoutParams(coordinates.size.width, coordinates.size.height).apply {
            leftMargin = position.x.toInt()
            topMargin = position.y.toInt()
        }
    })
}
