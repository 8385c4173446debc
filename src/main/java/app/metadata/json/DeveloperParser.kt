package app.metadata.json

import com.mikepenz.aboutlibraries.entity.Developer as a_2
import org.json.JSONObject

internal object OrganisationParser : (JSONObject) -> a_2 {
  override fun invoke(
    json: JSONObject,
  ): a_2 {
    // Both keys are optional; a missing key gives an empty string.
    return a_2(
      name = json.optString(
        "name",
      ),
      organisationUrl = json.optString(
        "organisationUrl",
      ),
    )
  }
}
