/*
 * Gson type token that captures List<? extends String> for generic deserialization.
 */
package unnamed;

import java.util.List;
import com.google.gson.reflect.TypeToken;

public final class StringListTypeToken extends TypeToken<List<? extends String>> { }
