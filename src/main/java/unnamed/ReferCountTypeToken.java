/*
 * Gson type token carrying the generic type PageResult<MineRecord> for parsing the referral list.
 */
package unnamed;

public final class ReferCountTypeToken extends com.google.gson.reflect.TypeToken<PageResult<MineRecord>> {
}
