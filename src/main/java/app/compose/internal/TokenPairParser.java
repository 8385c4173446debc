/*
 * Gson deserializer that accepts only a two-element JSON array and returns a TokenPair of its two
 * strings. Any other shape or size, or an entry for which asString yields null, gives null.
 */
package app.compose.internal;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public final class TokenPairParser implements JsonDeserializer<Object> {
    @Override
    public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        if (!(element instanceof JsonArray)) return null;
        JsonArray array = element.getAsJsonArray();
        if (array.size() != 2) return null;
        String start = JsonValues.asString(array.get(0));
        String end = JsonValues.asString(array.get(1));
        if (start == null || end == null) return null;
        return new TokenPair(start, end);
    }
}
