// Stand-in for com.gyf.immersionbar.ImmersionBar (an AAR that needs androidx.fragment, whose
// Android lifecycle classes clash with the desktop lifecycle jars): sets the light or dark icons of
// the status and navigation bars, and resizes the window for the soft keyboard. Views may be touched
// only on the UI thread, which a Compose host other than the activity's (a desktop test) is not.
package com.gyf.immersionbar

import android.app.Activity
import android.view.View
import android.view.WindowManager

class ImmersionBar private constructor(private val activity: Activity) {
    private var darkStatusFont = false
    private var darkNavigationIcons = false
    private var keyboardEnable = false

    /** [alpha] is the bar alpha used where the device cannot draw dark icons; every supported API level can. */
    fun statusBarDarkFont(isDarkFont: Boolean, alpha: Float) = apply { darkStatusFont = isDarkFont }

    fun navigationBarDarkIcon(isDarkIcon: Boolean, alpha: Float) = apply { darkNavigationIcons = isDarkIcon }

    fun keyboardEnable(enable: Boolean) = apply { keyboardEnable = enable }

    /** Sets the bars on the activity's UI thread (at once when called there, else posted to it). */
    fun init() = activity.runOnUiThread {
        // Only the icon flags and the soft-input mode are set. ImmersionBar itself also colours
        // the bars (transparent by default) and lays the content under them.
        val window = activity.window
        var flags = window.decorView.systemUiVisibility and
            (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR).inv()
        if (darkStatusFont) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        if (darkNavigationIcons) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        window.decorView.systemUiVisibility = flags
        if (keyboardEnable) window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity) = ImmersionBar(activity)
    }
}
