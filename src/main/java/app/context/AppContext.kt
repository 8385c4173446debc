/*
 * Hands out the App's application context through a plain accessor.
 */
package app.context

import android.content.Context
import com.github.milerex.tts_server_android.App

/** The application context, for services that need no activity. */
object AppContext {
    fun get(): Context = App.context
}
