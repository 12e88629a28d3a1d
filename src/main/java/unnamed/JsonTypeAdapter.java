/*
 * Gson adapter that stores byte[] as a JSON string decoded as UTF-8, in place of Gson's default
 * array of numbers.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

/** Reads and writes byte arrays as JSON strings (UTF-8). */
public final class JsonTypeAdapter implements JsonSerializer<byte[]>, JsonDeserializer<byte[]> {
    @Override
    public JsonElement serialize(byte[] src, Type typeOfSrc, JsonSerializationContext context) {
        // Bytes that are not valid UTF-8 are replaced during decoding, so such arrays do not come
        // back byte for byte.
        return new JsonPrimitive(new String(src, StandardCharsets.UTF_8));
    }

    @Override
    public byte[] deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A number or boolean element is read as its text form; a JSON object throws.
        return json.getAsString().getBytes(StandardCharsets.UTF_8);
    }
}
