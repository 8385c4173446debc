/*
 * Test helper that rebuilds the app in place of a process restart. It reuses the current
 * application's base context, so files and preferences carry over to the new App.
 */
package com.github.milerex.tts_server_android

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * A new start of the app, as after its process ended: the app's configuration and default locale
 * are the system's again, and a new App on the same storage is created and its onCreate run (its
 * settings are read back from storage, App.context being new). The next runMainScreenUiTest starts
 * MainActivity on it.
 */
@Suppress("DEPRECATION")
fun startAppAgain() {
    val app = RuntimeEnvironment.getApplication()
    val system = Resources.getSystem().configuration
    // Copies the system configuration, so later changes to the app's configuration do not touch
    // the system object.
    app.resources.updateConfiguration(Configuration(system), app.resources.displayMetrics)
    // The default locale list is reset too, since a language choice changes it along with the
    // configuration.
    LocaleList.setDefault(system.locales)
    val fresh = App()
    // Application.attach, as Android's ActivityThread calls it on a new application.
    ReflectionHelpers.callInstanceMethod<Any>(fresh, "attach", ClassParameter.from(Context::class.java, app.baseContext))
    // Runs only after attach, so the new App already has a base context when onCreate reads its
    // settings.
    fresh.onCreate()
}
