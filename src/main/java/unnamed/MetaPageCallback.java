/*
 * Works directly on MetaListActivity's shared fields: items, adapter, refresh layout, status
 * layout and page. Both outcomes stop the refresh spinner and re-enable load-more. Success chooses
 * between ending and completing load-more; failure chooses between the error layout and a
 * retryable load-more.
 */
package unnamed;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.obvador.framework.activity.MetaListActivity;

/**
 * Puts one page of a cloud list (watch history or favourites) into MetaListActivity: a refresh replaces
 * the items, a load-more appends them; load-more ends once a short page or the total is reached. A failed
 * load-more steps the page back so it can be retried. Subclasses name the page's item type.
 */
public abstract class MetaPageCallback extends ApiCallback<Object> {
    public final boolean isRefresh;
    public final MetaListActivity activity;

    public MetaPageCallback(boolean isRefresh, MetaListActivity activity) {
        this.isRefresh = isRefresh;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        // A null page still clears the list on refresh and then ends load-more, so an empty
        // refresh falls through to the empty layout.
        PagedResult<?> page = (PagedResult<?>) result;
        activity.binding.refreshLayout.setRefreshing(false);
        if (isRefresh) {
            activity.items.clear();
        }
        if (page != null) {
            activity.items.addAll(page.getList());
        }
        activity.adapter.notifyDataSetChanged();
        BaseLoadMoreModule loadMore = activity.adapter.getLoadMoreModule();
        loadMore.setEnableLoadMore(true);
        // Load-more ends on a null page, on a page under 12 items, or once the list holds the
        // total. With a total of 30 and pages of 12, the second page leaves 24 < 30 and loading
        // goes on; a third page of 6 ends it.
        if (page == null || page.getList().size() < 12 || activity.items.size() >= page.getTotal()) {
            loadMore.loadMoreEnd(false);
        } else {
            loadMore.loadMoreComplete();
        }
        if (activity.items.isEmpty()) {
            activity.statusLayout.showEmptyLayout();
        } else {
            activity.statusLayout.showSuccessLayout();
        }
    }

    @Override
    public final void onFailure(int code, String message) {
        activity.binding.refreshLayout.setRefreshing(false);
        BaseLoadMoreModule loadMore = activity.adapter.getLoadMoreModule();
        loadMore.setEnableLoadMore(true);
        if (isRefresh) {
            activity.statusLayout.showErrorLayout();
        } else {
            activity.page--;
            loadMore.loadMoreFail();
        }
        AppUtilities.showMessageToast(message);
    }
}
