package unnamed;

import com.google.gson.reflect.TypeToken;

/**
 * Keeps the Float type of the stored play speed available at runtime for deserialization.
 */
public final class PlaySpeedTypeToken extends TypeToken<Float> { }
