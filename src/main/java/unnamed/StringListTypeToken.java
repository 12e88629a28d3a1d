package unnamed;

import java.util.List;

/**
 * Keeps the generic List type of String available at runtime for deserialization.
 */
public final class StringListTypeToken extends TypeToken<List<? extends String>> { }
