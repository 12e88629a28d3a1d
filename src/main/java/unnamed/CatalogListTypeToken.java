package unnamed;

import java.util.List;
import com.google.gson.reflect.TypeToken;

/**
 * Keeps the generic type of the stored catalog list available at runtime for deserialization.
 */
public final class CatalogListTypeToken extends TypeToken<List<Catalog>> { }
