/*
 * Builds a License from one JSON object: getString throws if name is absent, the other fields use
 * optString defaults, and the passed id becomes the hash.
 */
package app.metadata.json

import com.mikepenz.aboutlibraries.entity.License
import org.json.JSONObject

internal object LicenseParser : (
    JSONObject,
    String,
) -> License {
  override fun invoke(
    json: JSONObject,
    id: String,
  ): License {
    return License(
      name = json.getString(
        "name",
      ),
      url = json.optString(
        "url",
      ),
      year = json.optString(
        "year",
      ),
      spdxId = json.optString(
        "spdxId",
      ),
      licenseContent = json.optString(
        "content",
      ),
      hash = id,
    )
  }
}
