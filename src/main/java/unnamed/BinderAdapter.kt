package unnamed

import com.chad.library.adapter.base.BaseBinderAdapter

/** A list adapter whose rows are drawn by one item binder per item class. */
class BinderAdapter(list: ArrayList<Any>) : BaseBinderAdapter(list)
