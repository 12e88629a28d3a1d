/*
 * Gson type token that captures List<? extends WebNavEntity> for generic deserialization.
 */
package unnamed;

import java.util.List;
import com.google.gson.reflect.TypeToken;

public final class ParameterizedListTypeToken extends TypeToken<List<? extends WebNavEntity>> { }
