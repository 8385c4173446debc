/*
 * One shared Json configuration, handed out by instance() to every caller.
 */
package app.json

import kotlinx.serialization.json.Json

/** The app's JSON format; keys it does not know are skipped when reading. */
object JsonCodec {
    private val json = Json { ignoreUnknownKeys = true }

    fun instance(): Json = json
}
