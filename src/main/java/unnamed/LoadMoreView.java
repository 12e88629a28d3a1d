/*
 * Adds nothing to BaseLoadMoreModule; it gives the app one named type for the load-more module of
 * any adapter.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;

/**
 * The load-more footer state of one adapter (BRVAH's BaseLoadMoreModule), as handed out by
 * LoadMoreHelper.
 */
public class LoadMoreView extends BaseLoadMoreModule {
    public LoadMoreView(BaseQuickAdapter<?, ?> adapter) {
        super(adapter);
    }
}
