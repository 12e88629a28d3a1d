package unnamed;

import com.obvador.framework.widget.stickheader.StickyHeaderSource;

import java.util.List;

public final class StickyHeaderListAdapter
        extends MultiTypeAdapter
        implements StickyHeaderSource, LoadMoreSupport {

    public StickyHeaderListAdapter() {
        super(null);
    }

    public StickyHeaderListAdapter(List<Object> list) {
        super(list);
    }

    @Override
    public final LoadMoreController createLayoutHelper(QuickAdapter<?, ?> adapter) {
        return LoadMoreSupport.Defaults.createLayoutHelper(adapter);
    }

    @Override
    public final boolean isSectionHeader(int position) {
        return position < data.size() && data.get(position) instanceof HeaderItem;
    }
}
