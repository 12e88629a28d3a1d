package unnamed;

import java.util.List;
import com.google.gson.reflect.TypeToken;

/**
 * Keeps the generic type of the stored watch-source id list available at runtime for deserialization.
 */
public final class WatchSourceTypeToken extends TypeToken<List<Long>> { }
