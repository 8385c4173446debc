/*
 * Gson deserializer that builds an OnEnterRule from an object holding a "beforeText" pattern and
 * an "action" object. The indent kind comes from "indentAction", or from "indent" when that key is
 * absent. Without both a pattern and an indent name, null is returned. The optional "afterText",
 * "previousLineText", "appendText" and "removeText" fill the remaining fields and may each stay
 * null.
 */
package app.compose.internal;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.regex.Pattern;

public final class OnEnterRuleParser implements JsonDeserializer<Object> {
  @Override
  public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
    if (!(element instanceof JsonObject)) return null;
    JsonObject rule = element.getAsJsonObject();
    Pattern beforeText = JsonValues.asPattern(rule.get("beforeText"));
    if (beforeText != null) {
      JsonElement actionElement = rule.get("action");
      if (actionElement == null || !(actionElement instanceof JsonObject)) return null;
      JsonObject action = actionElement.getAsJsonObject();
      JsonElement indentActionElement = action.get("indentAction");
      JsonElement indentElement = action.get("indent");
      String indentActionName = JsonValues.asString(indentActionElement == null ? indentElement : indentActionElement);
      if (indentActionName != null) {
        Pattern afterText = JsonValues.asPattern(rule.get("afterText"));
        // Upper-case the first letter to match the enum constant's name
        char[] chars = indentActionName.toCharArray();
        // Subtracting ' ' (32) turns an ASCII lower-case letter into upper case: 'i' (105) becomes
        // 'I' (73), so "indent" becomes "Indent". An empty name throws here. A name matching no
        // constant makes valueOf throw IllegalArgumentException.
        chars[0] -= ' ';
        IndentAction indentAction = IndentAction.valueOf(new String(chars));

        JsonElement removeText = action.get("removeText");
        Integer removeCount = null;
        if (removeText != null)
          try { removeCount = removeText.getAsInt(); } catch (Exception e) { }
        String appendText = JsonValues.asString(action.get("appendText"));
        Pattern previousLineText = JsonValues.asPattern(rule.get("previousLineText"));
        return new OnEnterRule(beforeText, afterText, previousLineText, indentAction, appendText, removeCount);
      }
    }
    return null;
  }
}
