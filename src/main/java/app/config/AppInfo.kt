/*
 * Reads the app's own package info from the package manager lazily, only once.
 */
package app.config

import android.content.pm.PackageInfo
import com.github.milerex.tts_server_android.App

object AppInfo {
    /** The installed app's package info, read once: versionCode and versionName. */
    val appVersion: Lazy<PackageInfo> = lazy {
        // Flags 0 ask for no extra package details.
        App.context.packageManager.getPackageInfo(App.context.packageName, 0)
    }
}
