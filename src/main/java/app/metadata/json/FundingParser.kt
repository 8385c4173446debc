package app.metadata.json

import com.mikepenz.aboutlibraries.entity.Funding as b_2
import org.json.JSONObject

internal object PlatformParser : (JSONObject) -> b_2 {
  override fun invoke(
    json: JSONObject,
  ): b_2 {
    // Both keys are required; getString throws JSONException if either is missing.
    return b_2(
      platform = json.getString(
        "platform",
      ),
      url = json.getString(
        "url",
      ),
    )
  }
}
