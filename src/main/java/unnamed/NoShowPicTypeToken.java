package unnamed;

import java.util.List;
import com.google.gson.reflect.TypeToken;

/**
 * Keeps the generic type of the list of picture URLs not to show available at runtime for deserialization.
 */
public final class NoShowPicTypeToken extends TypeToken<List<String>> { }
