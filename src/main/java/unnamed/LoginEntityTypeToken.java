package unnamed;

import com.google.gson.reflect.TypeToken;

/**
 * Keeps the type of the stored login record ("app_user") available at runtime for deserialization.
 */
public final class LoginEntityTypeToken extends TypeToken<LoginedEntity> { }
