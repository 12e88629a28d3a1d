/*
 * Subclasses Gson's TypeToken so the public type field keeps the full List<GiftConfigEntity>
 * generic type rather than the erased List.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type of the bundled weekly-gift config list (week_gift.json).
 */
public final class GiftConfigListToken extends TypeToken<List<GiftConfigEntity>> {
    public final Type type = getType();
}
