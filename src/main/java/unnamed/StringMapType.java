/*
 * Gson type token for HashMap<String, String>, which keeps the key and value types at runtime.
 */
package unnamed;

import java.util.HashMap;
import com.google.gson.reflect.TypeToken;

public final class StringMapType extends TypeToken<HashMap<String, String>> {
}
