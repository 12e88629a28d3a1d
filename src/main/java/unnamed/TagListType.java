/*
 * Gson type token for a list of BannerItem or its subtypes, which keeps the element type at
 * runtime.
 */
package unnamed;

import java.util.List;
import com.google.gson.reflect.TypeToken;

public final class TagListType extends TypeToken<List<? extends BannerItem>> {
}
