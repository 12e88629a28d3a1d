/*
 * Side drawer that shows a list of strings in a three-column grid and highlights one of them. The
 * constructor takes the items, the starting selection and a click listener. onCreate sets the
 * adapter's selected index before attaching the adapter, and scrolls to that item unless the
 * selection is -1.
 */
package com.obvador.framework.widget;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.obvador.framework.R;
import com.obvador.framework.widget.layoutmanager.GridLayoutManagerWrapper;
import com.lxj.xpopup.core.DrawerPopupView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListPopupItemClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.StringListAdapter;

public class CommonListPopup extends DrawerPopupView {

    public RecyclerView recyclerView;
    public GridLayoutManagerWrapper layoutManager;
    public StringListAdapter adapter;

    public OnItemClickListener listener;
    public List<String> items;
    public int selectedPosition;

    public CommonListPopup(Context context) {
        super(context);
        items = new ArrayList<>();
    }

    public CommonListPopup(Context context, List<String> modals, int selectedPosition, OnItemClickListener listener) {
        super(context);
        items = new ArrayList<>();

        // The caller's list is kept as is, replacing the empty list made just above.
        items = modals;

        this.selectedPosition = selectedPosition;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_common_list;
    }

    @Override
    public final void onCreate() {
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new StringListAdapter(items);
        // Items are laid out three to a row.
        layoutManager = new GridLayoutManagerWrapper(getContext(), 3);
        adapter.addChildClickViewIds(R.id.item_name);
        adapter.setOnItemClickListener(new ListPopupItemClickListener(this, 4));
        // 更新选中项并刷新新旧两个位置
        int previousIndex = adapter.selectedIndex;
        adapter.selectedIndex = selectedPosition;
        // Both rows are refreshed, so the old highlight is cleared as well as the new one drawn.
        // When the old and new index are the same, that row is refreshed twice.
        adapter.notifyItemChanged(previousIndex);
        adapter.notifyItemChanged(adapter.selectedIndex);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // A selection of -1 means nothing is picked, so no scroll takes place. Offset 0 places the
        // selected row at the top of the visible grid.
        if (selectedPosition != -1) {
            recyclerView.scrollToPosition(selectedPosition);
            layoutManager.scrollToPositionWithOffset(selectedPosition, 0);
        }
    }

}
