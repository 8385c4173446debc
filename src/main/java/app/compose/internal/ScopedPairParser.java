/*
 * Gson deserializer for a bracket pair with optional scope exclusions. It accepts a two-element
 * array, or an object with "open", "close" and an optional "notIn" array. It returns a
 * BracketPairWithExclusions, or null when either end is missing or the element is neither form.
 */
package app.compose.internal;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import java.util.ArrayList;

public final class ScopedPairParser implements JsonDeserializer<Object> {
    @Override
    public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        // Created up front so every returned pair gets a non-null list. The list is empty for the
        // array form or when "notIn" is absent.
        ArrayList<String> notIn = new ArrayList<>(2);
        BracketPairWithExclusions pair = null;
        String open = null, close = null;
        if (element instanceof JsonArray) {
            JsonArray array = element.getAsJsonArray();
            if (array.size() != 2) return null;
            open = JsonValues.asString(array.get(0));
            close = JsonValues.asString(array.get(1));
        } else if (element instanceof JsonObject) {
            JsonObject pairObject = element.getAsJsonObject();
            open = JsonValues.asString(pairObject.get("open"));
            close = JsonValues.asString(pairObject.get("close"));
            JsonElement notInElement = pairObject.get("notIn");
            if (notInElement != null && notInElement instanceof JsonArray)
                for (JsonElement entry : notInElement.getAsJsonArray()) {
                    String key = JsonValues.asString(entry);
                    // Entries that asString cannot read are skipped rather than failing the pair.
                    if (key != null) notIn.add(key);
                }
        }
        if (open != null && close != null)
            pair = new BracketPairWithExclusions(open, close, notIn);
        return pair;
    }
}
