/*
 * Wraps BRVAH's BaseBinderAdapter so screens can register a binder per item class and replace,
 * append or swap rows under their own method names. items and data are aliases of the adapter's
 * own list and must be re-pointed whenever that list object changes, which setNewInstance does.
 * All the list-replacing methods go through setList. LoadMoreConfig maps its getters and setters
 * onto the load-more module of the same adapter.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import java.util.List;

/**
 * A list of mixed item types, each bound by the delegate registered for its class (BRVAH's
 * BaseBinderAdapter), with the list and load-more members the screens use.
 */
public class MultiTypeAdapter extends BaseBinderAdapter {
    /** The rows shown; the same list as getData(). */
    public List<Object> items;

    /** The same list, under the name the subclasses read. */
    protected List<Object> data;

    public final LoadMoreConfig loadMoreConfig = new LoadMoreConfig();

    public MultiTypeAdapter(List<Object> list) {
        super(list);
        // Both aliases are set from getData() after super, so they name the list the base class
        // keeps.
        items = getData();
        data = items;
    }

    /**
     * Returns this so registrations can be chained; no DiffUtil callback is given.
     */
    public <T> MultiTypeAdapter register(Class<? extends T> clazz, BaseItemBinder<T, ?> delegate) {
        addItemBinder(clazz, delegate, null);
        return this;
    }

    public <T> MultiTypeAdapter register(Class<? extends T> clazz, BaseItemBinder<T, ?> delegate, DiffUtil.ItemCallback<T> diff) {
        addItemBinder(clazz, delegate, diff);
        return this;
    }

    public void setItems(List<?> list) {
        setList(list);
    }

    public void submitList(List<Object> list) {
        setList(list);
    }

    @Override
    public void setNewInstance(List<Object> list) {
        super.setNewInstance(list);
        // setNewInstance puts a new list into the base class, so the aliases are refreshed here;
        // without this they would still point at the old rows.
        items = getData();
        data = items;
    }

    /** Replaces the rows with list (the callers' name for setList). */
    public void setData(List<?> list) {
        setList(list);
    }

    /** Shows item (a placeholder row) as the only row of the list. */
    public void setEmptyState(Object item) {
        // Any earlier rows are replaced, leaving exactly one.
        setList(java.util.Collections.singletonList(item));
    }

    public void addItem(Object item) {
        addData(item);
    }

    public void setItem(int position, Object item) {
        // This calls BRVAH's setData(int, T), which replaces a single row, not the list-replacing
        // setData above.
        setData(position, item);
    }

    public BaseLoadMoreModule loadMoreModule() {
        return getLoadMoreModule();
    }

    /** The load-more switches of this adapter's footer. */
    public final class LoadMoreConfig {
        public boolean getEnabledIfNotFullPage() {
            return getLoadMoreModule().isEnableLoadMoreIfNotFullPage();
        }

        public void setEnabledIfNotFullPage(boolean enabled) {
            getLoadMoreModule().setEnableLoadMoreIfNotFullPage(enabled);
        }

        public boolean getAutoLoad() {
            return getLoadMoreModule().isAutoLoadMore();
        }

        public void setAutoLoad(boolean autoLoad) {
            getLoadMoreModule().setAutoLoadMore(autoLoad);
        }

        public boolean getEnabled() {
            return getLoadMoreModule().isEnableLoadMore();
        }

        public void setEnabled(boolean enabled) {
            getLoadMoreModule().setEnableLoadMore(enabled);
        }
    }
}
