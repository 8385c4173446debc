/*
 * Gson deserializer that reads a comment rule object, which has an optional "lineComment" string
 * and an optional "blockComment" array of start and end markers. Both parts are combined into a
 * CoroutineLauncher. Null is returned when the element is not an object, or when neither part
 * could be read.
 */
package app.compose.internal;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public final class CommentRuleParser implements JsonDeserializer<Object> {
    @Override
    public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        if (!(element instanceof JsonObject)) return null;
        JsonObject rule = element.getAsJsonObject();
        String lineComment = JsonValues.asString(rule.get("lineComment"));
        JsonElement blockComment = rule.get("blockComment");
        TokenPair pair = null;
        // A block comment that is not an array, has other than two entries, or lacks either string
        // is dropped and leaves pair null. A line comment alone can still produce a rule.
        if (blockComment != null && (blockComment instanceof JsonArray)) {
            JsonArray array = blockComment.getAsJsonArray();
            if (array.size() == 2) {
                String start = JsonValues.asString(array.get(0));
                String end = JsonValues.asString(array.get(1));
                if (start != null && end != null)
                    pair = new TokenPair(start, end);
            }
        }
        if (lineComment != null || pair != null)
            return new CoroutineLauncher(lineComment, pair);
        return null;
    }
}
