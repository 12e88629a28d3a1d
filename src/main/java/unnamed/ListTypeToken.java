/*
 * Captures List<String> as a Gson TypeToken so the element type survives erasure; the type field
 * holds it for parsing.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.reflect.TypeToken;

/** Gson type of a list of strings (the cached push texts). */
public final class ListTypeToken extends TypeToken<List<String>> {
    public final Type type = getType();
}
