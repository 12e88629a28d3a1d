/*
 * Supplies the paging callback with the generic type PagedResult<FavoriteItem>, built through an
 * anonymous TypeToken so the type argument is still there at runtime.
 */
package unnamed;

import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;
import com.obvador.framework.activity.MetaListActivity;

/** One page of the favourites list for MetaListActivity. */
public final class FavoriteLoadCallback extends MetaPageCallback {
    public FavoriteLoadCallback(boolean isRefresh, MetaListActivity activity) {
        super(isRefresh, activity);
    }

    @Override
    public final Type getType() {
        return new TypeToken<PagedResult<FavoriteItem>>() {
        }.getType();
    }
}
