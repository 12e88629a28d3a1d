package unnamed;

import com.chad.library.adapter.base.binder.QuickItemBinder;

/**
 * Binds one item type of a MultiTypeAdapter from a single layout (getLayoutId) with convert.
 */
public abstract class ItemDelegate<T> extends QuickItemBinder<T> {
}
