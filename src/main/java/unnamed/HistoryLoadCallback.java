/*
 * Only supplies the Gson type used to parse a page, a PagedResult of HistoryItem; everything else
 * is inherited from MetaPageCallback.
 */
package unnamed;

import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;
import com.obvador.framework.activity.MetaListActivity;

/** One page of the watch-history list for MetaListActivity. */
public final class HistoryLoadCallback extends MetaPageCallback {
    public HistoryLoadCallback(boolean isRefresh, MetaListActivity activity) {
        super(isRefresh, activity);
    }

    @Override
    public final Type getType() {
        return new TypeToken<PagedResult<HistoryItem>>() {
        }.getType();
    }
}
