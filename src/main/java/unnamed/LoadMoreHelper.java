/*
 * Lets an adapter supply its own load-more module. The library calls addLoadMoreModule, which
 * delegates to getLoadMoreView, whose default builds a plain LoadMoreView. An implementation that
 * overrides getLoadMoreView can still reach the default through Defaults.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * Marks a list adapter that pages with a load-more footer: BRVAH builds the adapter's load-more
 * module through getLoadMoreView when the adapter is created.
 */
public interface LoadMoreHelper extends LoadMoreModule {
    default LoadMoreView getLoadMoreView(BaseQuickAdapter<?, ?> adapter) {
        return Defaults.getLoadMoreView(adapter);
    }

    @Override
    default BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        // The LoadMoreView is returned directly, which is possible because it is a
        // BaseLoadMoreModule.
        return getLoadMoreView(adapter);
    }

    /** The default footer, callable from implementations that override getLoadMoreView. */
    final class Defaults {
        private Defaults() {
        }

        public static LoadMoreView getLoadMoreView(BaseQuickAdapter<?, ?> adapter) {
            return new LoadMoreView(adapter);
        }

        public static LoadMoreView getDefaultLoadMoreView(BaseQuickAdapter<?, ?> adapter) {
            // Builds the same footer as getLoadMoreView; both build a new module on each call.
            return getLoadMoreView(adapter);
        }
    }
}
