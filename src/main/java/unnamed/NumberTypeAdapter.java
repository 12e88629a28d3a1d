/*
 * Gson adapter for Number values. A JSON null is consumed and read as null. Number and string
 * tokens go to the ToNumberStrategy. Any other token fails with the reader's path. FACTORY
 * registers the adapter for Number.class with the lazily parsed number policy.
 */
package unnamed;
import com.google.gson.stream.JsonReader;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.ToNumberPolicy;
import com.google.gson.ToNumberStrategy;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TypeAdapters;
import java.io.IOException;

public final class NumberTypeAdapter extends TypeAdapter {
  public static final TypeAdapterFactory FACTORY =
      TypeAdapters.newFactory (Number.class, new NumberTypeAdapter (ToNumberPolicy.LAZILY_PARSED_NUMBER));

  public final ToNumberStrategy numberStrategy;

  public NumberTypeAdapter (ToNumberStrategy numberStrategy) {
    this.numberStrategy = numberStrategy;
  }

  @Override
  public final Object read (JsonReader reader) throws IOException {
    JsonToken jsonToken = reader.peek ();
    switch (jsonToken) {
      case NULL:
        reader.nextNull ();
        return null;
      // Strings are accepted as well, so a quoted value like "12" reaches the strategy too.
      case STRING:
      case NUMBER:
        return numberStrategy.readNumber (reader);
      default:
        // The message names the actual token and its path, e.g. BEGIN_OBJECT at $.count.
        throw new JsonSyntaxException ("Expecting number, got: " + jsonToken + "; at path " + reader.getPath ());
    }
  }

  @Override
  public final void write (JsonWriter writer, Object value) throws IOException {
    writer.value ((Number)value);
  }
}
