/*
 * Reads a Developer from one JSON object; as a function object it can be passed wherever a
 * (JSONObject) -> Developer is expected.
 */
package app.metadata.json

import com.mikepenz.aboutlibraries.entity.Developer
import org.json.JSONObject

internal object DeveloperParser : (JSONObject) -> Developer {
  override fun invoke(
    json: JSONObject,
  ): Developer {
    // Both keys are optional; a missing key gives an empty string.
    return Developer(
      name = json.optString(
        "name",
      ),
      organisationUrl = json.optString(
        "organisationUrl",
      ),
    )
  }
}
