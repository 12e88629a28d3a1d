/*
 * Adapts BaseQuickAdapter to list-style calls. Each call forwards to the library method with the
 * same purpose, and items is kept pointing at the list the adapter holds.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * The app's single-layout list adapter: BRVAH's BaseQuickAdapter plus the list members the screens
 * use (items, setItems, submitList, getLoadMoreHelper).
 */
public abstract class ListAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    /** The rows shown; the same list as getData(). */
    public List<T> items;

    public ListAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
        // items is read back from getData() rather than taken from data, so it is the list the
        // base class actually holds.
        items = getData();
    }

    public ListAdapter(int layoutResId) {
        // A null data list leaves the choice of the initial list to BaseQuickAdapter.
        this(layoutResId, null);
    }

    /** Replaces the rows with a copy of list (the adapter keeps its own list). */
    public void setItems(List<? extends T> list) {
        setList(list);
    }

    /**
     * Same as setItems: both replace the rows through setList.
     */
    public void submitList(List<? extends T> list) {
        setList(list);
    }

    @Override
    public void setNewInstance(List<T> list) {
        // setNewInstance swaps the data list, so items is refreshed to point at the new one.
        super.setNewInstance(list);
        items = getData();
    }

    /** Appends one row (BRVAH's addData). */
    public void add(T item) {
        addData(item);
    }

    public int indexOf(T item) {
        return getData().indexOf(item);
    }

    public int getPosition(T item) {
        return getItemPosition(item);
    }

    public BaseLoadMoreModule getLoadMoreHelper() {
        return getLoadMoreModule();
    }
}
