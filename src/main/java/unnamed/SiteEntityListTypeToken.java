package unnamed;

import java.util.List;
import com.google.gson.reflect.TypeToken;

/**
 * Keeps the generic type of the remote site list available at runtime for deserialization.
 */
public final class SiteEntityListTypeToken extends TypeToken<List<MovieSite>> { }
