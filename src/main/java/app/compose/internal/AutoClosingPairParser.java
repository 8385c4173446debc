/*
 * Gson deserializer that turns an auto-closing pair into a BracketPair. The pair may be written as
 * a two-element array or as an object with "open" and "close" members. Each end is read through
 * JsonValues.asString. If either end comes back null, or the element is another JSON kind, null is
 * returned.
 */
package app.compose.internal;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public final class AutoClosingPairParser implements JsonDeserializer<Object> {
    @Override
    public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        BracketPair pair = null;
        String open = null, close = null;
        if (element instanceof JsonArray) {
            JsonArray array = element.getAsJsonArray();
            // Arrays of any other length are rejected outright. For example, ["(", ")", "x"]
            // yields null.
            if (array.size() != 2) return null;
            open = JsonValues.asString(array.get(0));
            close = JsonValues.asString(array.get(1));
        } else if (element instanceof JsonObject) {
            JsonObject pairObject = element.getAsJsonObject();
            open = JsonValues.asString(pairObject.get("open"));
            close = JsonValues.asString(pairObject.get("close"));
        }
        if (open != null && close != null)
            pair = new BracketPair(open, close);
        return pair;
    }
}
