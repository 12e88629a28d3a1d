/*
 * Binds a QuickGroup row by filling its grid_rv RecyclerView with the group's items in a
 * four-column grid. Each bind creates a new layout manager and adapter, so a recycled row drops
 * whatever the previous group had set.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvador.framework.widget.layoutmanager.GridLayoutManagerWrapper;
import kotlin.jvm.internal.Intrinsics;

public final class GridItemBinder extends ItemDelegate {

    @Override
    public final void convert(BaseViewHolder helper, Object obj) {
        QuickGroup item = (QuickGroup) obj;
        Intrinsics.checkNotNullParameter(helper, "holder");
        Intrinsics.checkNotNullParameter(item, "data");
        // Span count 4: for example, 10 items make two full rows plus two cells of a third row.
        GridLayoutManagerWrapper gridLayoutManagerWrapper = new GridLayoutManagerWrapper(getContext(), 4);
        GridItemAdapter adapter = new GridItemAdapter(item.items);

        ((RecyclerView) helper.getView(R.id.grid_rv)).setLayoutManager(gridLayoutManagerWrapper);
        ((RecyclerView) helper.getView(R.id.grid_rv)).setAdapter(adapter);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_vodsource;
    }
}
