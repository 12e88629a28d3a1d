package unnamed;

import java.util.List;
import com.google.gson.reflect.TypeToken;

/**
 * Keeps the generic type of a stored theme (Episode) list available at runtime for deserialization.
 */
public final class ThemeListTypeToken extends TypeToken<List<Episode>> { }
