/*
 * Captures the generic type VipEventEntity so Gson can deserialize replies into it.
 */
package unnamed;

public final class CoinTypeToken extends com.google.gson.reflect.TypeToken<VipEventEntity> {}
