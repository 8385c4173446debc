// Stand-in for accompanist-systemuicontroller (built for Android Compose, not the desktop jars):
// colours the window's status and navigation bars and sets their light or dark icons. Views may be
// touched only on the main thread, which a Compose host other than the activity's (a desktop test)
// is not.
package com.google.accompanist.systemuicontroller

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

class SystemUiController(private val window: Window?) {
    /** Sets the bars on the main thread (at once when called there, else posted to it). */
    fun setSystemBarsColor(color: Color, darkIcons: Boolean) {
        val w = window ?: return
        val set = Runnable {
            w.statusBarColor = color.toArgb()
            w.navigationBarColor = color.toArgb()
            val flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            val view = w.decorView
            view.systemUiVisibility =
                if (darkIcons) view.systemUiVisibility or flags else view.systemUiVisibility and flags.inv()
        }
        // Off the main thread the change is posted, so it lands later. Accompanist sets the window
        // at once on the calling thread.
        if (Looper.myLooper() == Looper.getMainLooper()) set.run() else Handler(Looper.getMainLooper()).post(set)
    }
}

@Composable
fun rememberSystemUiController(window: Window?): SystemUiController = remember(window) { SystemUiController(window) }
