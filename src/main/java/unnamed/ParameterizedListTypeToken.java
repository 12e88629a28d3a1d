package unnamed;

import java.util.List;

/**
 * Keeps the generic List type of WebNavEntity available at runtime for deserialization.
 */
public final class ParameterizedListTypeToken extends TypeToken<List<? extends WebNavEntity>> { }
