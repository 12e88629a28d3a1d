/*
 * Gson type token that lets activation responses be parsed as LoginedEntity.
 */
package unnamed;

public final class UserInfoTypeToken extends com.google.gson.reflect.TypeToken<LoginedEntity> {
}
