/*
 * Reads a Funding from one JSON object; unlike DeveloperParser, it has no fallback for absent
 * keys.
 */
package app.metadata.json

import com.mikepenz.aboutlibraries.entity.Funding
import org.json.JSONObject

internal object FundingParser : (JSONObject) -> Funding {
  override fun invoke(
    json: JSONObject,
  ): Funding {
    // Both keys are required; getString throws JSONException if either is missing.
    return Funding(
      platform = json.getString(
        "platform",
      ),
      url = json.getString(
        "url",
      ),
    )
  }
}
