/*
 * Static helpers on a class that cannot be instantiated turn Gson elements into a String or a
 * compiled Pattern, returning null for any unusable input instead of throwing; asPattern builds on
 * asString.
 */
package app.compose.internal;

import com.google.gson.JsonElement;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Reads language-configuration values: a string, or a regular expression given as a string.
 */
public final class JsonValues {
  private JsonValues() {
  }

  /** The element's text, or null when it is missing or not a string. */
  public static String asString(JsonElement element) {
    // Numbers and booleans are primitives too, and the isString check rejects them, so 5 gives
    // null rather than "5".
    if (element == null || !element.isJsonPrimitive() || !element.getAsJsonPrimitive().isString()) {
      return null;
    }
    return element.getAsString();
  }

  /** The element compiled as a pattern, or null when it is missing, not a string or not valid. */
  public static Pattern asPattern(JsonElement element) {
    String regex = asString(element);
    if (regex == null) {
      return null;
    }
    try {
      // An invalid regex such as "(" throws PatternSyntaxException, which becomes null, the same
      // result as a missing value.
      return Pattern.compile(regex);
    } catch (PatternSyntaxException e) {
      return null;
    }
  }
}
