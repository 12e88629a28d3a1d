/*
 * List adapter in which each row is a map from a section title to its grid items. For each map
 * entry, convert writes the title into the row. It then gives the row's RecyclerView a fresh
 * two-column grid manager and a new GridAdapter over a copy of that entry's items, with a click
 * handler attached.
 */
package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvador.framework.widget.layoutmanager.GridLayoutManagerWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class GroupedListAdapter extends BaseQuickAdapter<HashMap<String, List<GridItem>>, BaseViewHolder> implements LoadMoreHelper {
    @Override // unnamed.LoadMoreHelper
    public final LoadMoreView getLoadMoreView(BaseQuickAdapter<?, ?> aListAdapter) {
        return LoadMoreHelper.Defaults.getLoadMoreView(aListAdapter);
    }

    public GroupedListAdapter(List<HashMap<String, List<GridItem>>> list) {
        super(R.layout.item_sticky_list, list);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, HashMap<String, List<GridItem>> hashMap) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(hashMap, "item");
        // Every entry writes into the same title and RecyclerView views. When a map holds more
        // than one entry, the row shows the entry iterated last, and HashMap iteration order
        // decides which entry that is.
        Iterator<Map.Entry<String, List<GridItem>>> it = hashMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, List<GridItem>> next = it.next();
            ((TextView) baseViewHolder.getView(R.id.tv_title)).setText(next.getKey());
            // The copy lets the grid adapter and its click handler work on their own list rather
            // than on the list stored in the map.
            List<GridItem> arrayList = new ArrayList<>();
            // A span count of 2 gives two columns; a new manager and a new adapter are built on
            // every bind, including when a recycled row is bound again.
            GridLayoutManagerWrapper gridLayoutManagerWrapper = new GridLayoutManagerWrapper(getContext(), 2);
            arrayList.addAll(next.getValue());
            GridAdapter gridAdapter = new GridAdapter(arrayList);
            ((RecyclerView) baseViewHolder.getView(R.id.recyclerView)).setLayoutManager(gridLayoutManagerWrapper);
            ((RecyclerView) baseViewHolder.getView(R.id.recyclerView)).setAdapter(gridAdapter);
            gridAdapter.setEmptyView(R.id.item_panel);
            gridAdapter.onItemClickListener = new ItemClickHandler(arrayList, this, 2);
        }
    }
}
