/*
 * Multi-type list adapter that tells the sticky-header widget which rows are section headers and
 * mixes in load-more support.
 */
package unnamed;

import com.obvador.framework.widget.stickheader.StickyHeaderSource;

import java.util.List;

public final class StickyHeaderListAdapter
        extends MultiTypeAdapter
        implements StickyHeaderSource, com.chad.library.adapter.base.module.LoadMoreModule {

    public StickyHeaderListAdapter() {
        super(null);
    }

    public StickyHeaderListAdapter(List<Object> list) {
        super(list);
    }

    @Override
    public final com.chad.library.adapter.base.module.BaseLoadMoreModule addLoadMoreModule(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter) {
        // Delegates to the LoadMoreModule default implementation.
        return com.chad.library.adapter.base.module.LoadMoreModule.super.addLoadMoreModule(adapter);
    }

    @Override
    public final boolean isSectionHeader(int position) {
        // Positions must be non-negative; positions at or past the end return false instead of
        // throwing.
        return position < data.size() && data.get(position) instanceof SectionHeaderItem;
    }
}
