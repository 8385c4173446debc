/*
 * On each call this action reads a url from the provider and, if it is non-empty, opens it with an
 * ACTION_VIEW intent.
 */
package app.settings2

import android.content.Context
import android.content.Intent
import android.net.Uri

class OpenUrlAction(
    private val urlProvider: (() -> String),
    private val context: Context
) : Function0<Unit> {

    override fun invoke() {
        val url = urlProvider()
        if (url.length > 0) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(intent)
        }
    }
}
