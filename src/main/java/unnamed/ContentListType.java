/*
 * Gson type token for List<MovieWebNavEntity>, so the element type is kept when parsing.
 */
package unnamed;

import java.util.List;
import com.google.gson.reflect.TypeToken;

public final class ContentListType extends TypeToken<List<MovieWebNavEntity>> {
}
