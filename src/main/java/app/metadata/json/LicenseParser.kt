package app.metadata.json

import com.mikepenz.aboutlibraries.entity.License as d_2
import org.json.JSONObject

internal object LicenseParser : (
    JSONObject,
    String,
) -> d_2 {
  override fun invoke(
    json: JSONObject,
    id: String,
  ): d_2 {
    // Only name is required; other missing keys become empty strings, and id comes from the
    // caller.
    return d_2(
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
